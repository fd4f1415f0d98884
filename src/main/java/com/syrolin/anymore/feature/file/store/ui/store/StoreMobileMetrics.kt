/*
 * Supplies the fixed Dp sizes and insets for the compact mobile store layout. All but one are
 * literals or AppSpacing tokens, and the remaining overlap is derived from three others.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.theme.AppSpacing

/** Compact layout tokens for the mobile store. */
object StoreMobileMetrics {
    val topBarHorizontalInset = AppSpacing.xs
    val contentHorizontalInset = AppSpacing.base
    val mascotLeadingInset = 60.dp
    val mascotHeight = 88.dp
    val mascotNavBarOverlap = 38.dp
    val mascotPickerOverlap = 4.dp
    val filesCardInnerPadding = AppSpacing.base
    val filesCardOuterPaddingTop = 6.dp
    /**
     * This is the sum of the two mascot overlaps minus the card's outer top padding: 38 + 4 − 6 =
     * 36dp. Changing any of the three values shifts it.
     */
    val filesCardRootOverlap = mascotNavBarOverlap + mascotPickerOverlap - filesCardOuterPaddingTop
    val filesCardOuterPaddingBottom = AppSpacing.xxs
    val fabSize = 52.dp
    val fabCircleCornerInset = 8.dp
    val fabIconSize = 22.dp
    val topBarActionSlotWidth = 96.dp
    val gridCardHeight = 140.dp
    val gridIconSize = 36.dp
}
