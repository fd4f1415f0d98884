/*
 * A single object of fixed layout values for the home screen: sizes in dp, alpha fractions and
 * text styles. Most sizes are literal constants. Some are derived from the shared AppSize and
 * AppSpacing theme tokens, so they move when those tokens change. The text styles are getters that
 * read AppTypography on every access.
 */
package com.syrolin.anymore.feature.home.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTypography

internal object HomeMetrics {
    val heroHeight = 310.dp
    val collapsedExtra = 72.dp
    val shrinkDistance = 230.dp

    val cardOverlap = 30.dp
    val characterHeight = 280.dp
    val characterTrailingInset = 28.dp

    val characterTopInset = 4.dp
    val sectionRadius = 14.dp
    /**
     * Declared as const, unlike the float alpha values below, which are plain vals.
     */
    const val textMinScale = 0.76f
    val sectionAccentBarWidth = 4.dp
    val sectionAccentBarHeight = 15.dp

    val desktopWelcomeMinHeight = 132.dp
    /**
     * Half of the large icon size.
     */
    val desktopWelcomeRadius = AppSize.Icon.lg / 2
    val desktopQuickBadgeSize = 28.dp
    val desktopAssetBadgeSize = 36.dp
    /**
     * Computed as the medium spacing token minus the extra-small spacing token.
     */
    val desktopAssetBadgeRadius = AppSpacing.md - AppSpacing.xxs
    val desktopQuickBadgeIconSize = AppSize.Icon.xs
    /**
     * Computed as the small icon size minus the extra-small spacing token.
     */
    val desktopAssetBadgeIconSize = AppSize.Icon.sm - AppSpacing.xxs
    val desktopSectionBlockGap = AppSpacing.lg
    val desktopQuickToAssetGap = AppSpacing.base
    val desktopSectionContentGap = 20.dp
    val desktopContentMaxWidth = 1200.dp

    val desktopHeroScrimStartAlpha = 0.55f
    val desktopHeroScrimMidAlpha = 0.28f
    val desktopHeroScrimEndAlpha = 0.12f
    val desktopHeroGlassAlpha = 0.16f
    val desktopHeroGlassBorderAlpha = 0.28f
    val desktopHeroGlassHoverAlpha = 0.20f
    val desktopHeroSubtitleAlpha = 0.92f
    val desktopHeroSocialLabelAlpha = 0.85f
    val desktopHeroSocialDividerAlpha = 0.30f
    val desktopHeroChipBgAlpha = 0.20f
    val desktopHeroChipBorderAlpha = 0.30f

    val assetStripLabelStyle: TextStyle get() = AppTypography.caption
    /**
     * Each read builds a new bold copy of bodyLarge rather than caching one instance.
     */
    val assetStripValueStyle: TextStyle get() = AppTypography.bodyLarge.copy(fontWeight = FontWeight.Bold)
    val assetStripMetaStyle: TextStyle get() = AppTypography.labelSmall
}
