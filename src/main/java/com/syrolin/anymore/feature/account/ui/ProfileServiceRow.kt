/*
 * Models one profile service list row as either a menu entry or an ad.
 */
package com.syrolin.anymore.feature.account.ui

import com.syrolin.anymore.service.ad.domain.AdItem

internal sealed interface ProfileServiceRow {
    data class Menu(val spec: ProfileSectionSpec) : ProfileServiceRow
    data class Ad(val item: AdItem) : ProfileServiceRow
}
