/*
 * Models the content of one comparison cell: a fixed marker such as Yes, No, Unlimited, Dash or
 * None, or a localized string resource.
 */
package com.syrolin.anymore.feature.vip.ui

import org.jetbrains.compose.resources.StringResource

internal sealed class MembershipCompareCell {
    data object Unlimited : MembershipCompareCell()

    data object Yes : MembershipCompareCell()

    data object No : MembershipCompareCell()

    data object Dash : MembershipCompareCell()

    data object None : MembershipCompareCell()

    data class L10n(val resource: StringResource) : MembershipCompareCell()
}
