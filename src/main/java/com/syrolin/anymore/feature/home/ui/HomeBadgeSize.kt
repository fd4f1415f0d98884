/*
 * Two badge size variants, Quick and Asset, carrying no further data.
 */
package com.syrolin.anymore.feature.home.ui

enum class HomeBadgeSize {
    Quick,
    Asset,
}
