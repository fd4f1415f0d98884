/*
 * Resolves an AppComponentScale to button and input measurements and holds fixed modal, icon and
 * divider sizes. Most values point at the shared control size, spacing, radius and typography
 * objects, so changing those objects moves these tokens too.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

object AppComponentTokens {
    /**
     * Medium resolves to AppControlSize.medium, which is s8 = 32.dp; Mini resolves to s6 = 24.dp.
     */
    fun controlHeight(scale: AppComponentScale): Dp = when (scale) {
        AppComponentScale.Mini -> AppControlSize.mini
        AppComponentScale.Small -> AppControlSize.small
        AppComponentScale.Medium -> AppControlSize.medium
        AppComponentScale.Large -> AppControlSize.large
    }

    /**
     * Small and Medium share 15.dp, so only Mini and Large change the padding.
     */
    fun buttonPaddingHorizontal(scale: AppComponentScale): Dp = when (scale) {
        AppComponentScale.Mini -> 11.dp
        AppComponentScale.Small -> 15.dp
        AppComponentScale.Medium -> 15.dp
        AppComponentScale.Large -> 19.dp
    }

    /**
     * Only Mini takes arcoBody1's size; Small, Medium and Large all take arcoBody3's.
     */
    fun buttonFontSize(scale: AppComponentScale): TextUnit = when (scale) {
        AppComponentScale.Mini -> AppTypography.arcoBody1.fontSize
        AppComponentScale.Small -> AppTypography.arcoBody3.fontSize
        AppComponentScale.Medium -> AppTypography.arcoBody3.fontSize
        AppComponentScale.Large -> AppTypography.arcoBody3.fontSize
    }

    fun inputPaddingHorizontal(): Dp = AppFineSpacing.s6

    fun inputCornerRadius(): Dp = AppCornerRadius.small

    fun modalCornerRadius(): Dp = AppCornerRadius.medium

    /**
     * Modal widths are fixed dp values, while the paddings below follow AppFineSpacing.
     */
    val modalWidth: Dp = 520.dp
    val modalSimpleWidth: Dp = 400.dp
    val modalPaddingHorizontal: Dp = AppFineSpacing.s8
    val modalContentPaddingVertical: Dp = AppFineSpacing.s9
    val modalFooterPaddingVertical: Dp = AppFineSpacing.s7
    val iconHoverSize: Dp = AppControlSize.s5
    val iconHoverIconSize: Dp = AppControlSize.s3
    val dividerThickness: Dp = AppBorder.hairline
}
