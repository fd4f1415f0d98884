/*
 * Holds fixed sizes and ratios for the transfer screen's collapsing mobile header, plus functions
 * that derive the expanded and collapsed header heights from the top inset and content width.
 */
package com.syrolin.anymore.feature.transfer

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.theme.AppSpacing

internal object TransferMobileRootMetrics {
    const val MASCOT_ASPECT: Float = 1.0725807f
    const val MASCOT_SCALE: Float = 0.62f
    /** 滚动多少距离后完全隐藏大标题 */
    const val TITLE_HIDE_DISTANCE: Float = 80f
    /** 收起后 tab 的缩放比例 */
    const val TAB_COLLAPSED_SCALE: Float = 0.85f
    /** 收起后标题的最小缩放 */
    const val TITLE_MIN_SCALE: Float = 0.62f

    val mascotCollapsedHeight: Dp = 40.dp
    val mascotTrailingInset: Dp = AppSpacing.xl

    val tabExpandedHPad: Dp = AppSpacing.lg
    val tabCollapsedHPad: Dp = 44.dp
    val tabLayoutHeight: Dp = 54.dp
    val mascotTabGap: Dp = 2.dp

    val navRowHeight: Dp = 44.dp
    val collapsedTabTopOffset: Dp = (-4).dp
    val collapsedBottomPad: Dp = AppSpacing.sm
    val titleAreaHeight: Dp = 96.dp

    val titleLeadingInset: Dp = AppSpacing.lg

    /**
     * Takes the content width minus both expanded tab paddings, divides it by the mascot aspect
     * and scales it by 0.62, but never returns less than 74.4dp.
     */
    fun mascotExpandedHeight(contentWidth: Dp): Dp =
        maxOf(74.4.dp, (contentWidth - tabExpandedHPad * 2f) / MASCOT_ASPECT * MASCOT_SCALE)

    /**
     * The expanded slot stacks the inset, the mascot, the 2dp gap and the 54dp tab row.
     */
    fun expandedSlotHeight(topInset: Dp, contentWidth: Dp): Dp =
        topInset + mascotExpandedHeight(contentWidth) + mascotTabGap + tabLayoutHeight

    /**
     * The negative offset pulls the tab row up 4dp, so the result is topInset plus 50dp plus the
     * small spacing.
     */
    fun collapsedHeight(topInset: Dp): Dp =
        topInset + collapsedTabTopOffset + tabLayoutHeight + collapsedBottomPad

    val emptyImageSize: Dp = 160.dp
}
