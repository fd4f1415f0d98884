/*
 * Supplies padding, avatar size and spacing for list rows, and scales the vertical padding and
 * avatar size by AppDensity. rowPadding combines the fixed horizontal inset with the vertical
 * padding for the given density.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppScanRowMetrics {
    fun rowVerticalPadding(density: AppDensity = AppDensity.Standard): Dp = when (density) {
        AppDensity.Compact -> AppSpacing.sm
        AppDensity.Standard -> 10.dp
        AppDensity.Comfortable -> AppSpacing.space3
    }
    fun rowHorizontalPadding(): Dp = AppSpacing.space4
    fun rowPadding(density: AppDensity = AppDensity.Standard): PaddingValues = PaddingValues(
        horizontal = rowHorizontalPadding(),
        vertical = rowVerticalPadding(density),
    )
    /**
     * Desktop avatars are 4 dp smaller at each density: Compact gives 36 dp on desktop and 40 dp
     * elsewhere. Standard and Comfortable share the same sizes.
     */
    fun avatarSize(density: AppDensity = AppDensity.Standard, isDesktop: Boolean = false): Dp = when (density) {
        AppDensity.Compact -> if (isDesktop) 36.dp else 40.dp
        AppDensity.Standard,
        AppDensity.Comfortable -> if (isDesktop) 40.dp else 44.dp
    }
    val contentSpacing: Dp = AppSpacing.space3
    val textLineSpacing: Dp = 3.dp
    val trailingIconSpacing: Dp = AppSpacing.xs
    val actionRowPadding: PaddingValues = PaddingValues(
        horizontal = AppSpacing.space4,
        vertical = AppSpacing.space3,
    )
}
