/*
 * Works out banner sizes from the theme, treating each banner as 1920 wide by a theme-specific
 * height; page content then overlaps the banner by 30% of the banner's scaled height.
 */
package com.syrolin.anymore.feature.profile.ui

import androidx.compose.ui.unit.Dp

import com.syrolin.anymore.service.user.domain.ProfileTheme

private const val DesktopBannerWidth = 1920f

internal const val MobileFilePageSize = 20
internal const val DesktopFilePageSize = 20

private const val BannerOverlapRatio = 0.3f

internal val ProfileTheme.desktopAspectRatio: Float
    get() = DesktopBannerWidth / aspectHeight

private val ProfileTheme.aspectHeight: Float
    get() = when (this) {
        ProfileTheme.Spring -> 429f
        ProfileTheme.Summer -> 398f
        ProfileTheme.Autumn -> 410f
        ProfileTheme.Winter -> 409f
    }

/**
 * For example, Spring at 1000.dp has a ratio of 1920/429 ≈ 4.476, so the banner is ≈ 223.4.dp tall
 * and the overlap is ≈ 67.0.dp.
 */
internal fun ProfileTheme.contentOverlap(contentWidth: Dp): Dp {
    val bannerHeight = contentWidth / desktopAspectRatio
    return bannerHeight * BannerOverlapRatio
}
