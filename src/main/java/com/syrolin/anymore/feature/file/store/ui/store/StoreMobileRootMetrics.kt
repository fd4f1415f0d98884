package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.theme.AppSpacing

/**
 * 文件商店移动端顶部合并区 — 布局尺寸常量。
 */
object StoreMobileRootMetrics {

    /** 场景图尾侧留白。 */
    val mascotTrailingInset = AppSpacing.lg
    /** 标题区左侧留白。 */
    val titleLeadingInset = AppSpacing.lg

    /** 场景卡片宽 / 高比例（3:2）。 */
    const val MASCOT_ASPECT = 1.5f
    /** 展开态场景卡片高度：内容宽度减去两侧 Tab 留白后按宽高比换算，最低 120dp。 */
    fun mascotExpandedHeight(contentWidth: Dp): Dp =
        maxOf(120f, (contentWidth.value - 2f * tabExpandedHPad.value) / MASCOT_ASPECT).dp
    /** 收起时场景卡高度。 */
    val mascotCollapsedHeight = 40.dp

    /** 展开态 Tab 区水平留白。 */
    val tabExpandedHPad = AppSpacing.lg
    /** 折叠态 Tab 区水平留白。 */
    val tabCollapsedHPad = 44.dp
    /** Tab 行高。 */
    val tabLayoutHeight = 54.dp

    /** 正常态快捷条标题行高。 */
    val quickTitleLineHeight = 22.dp
    /** 正常态快捷条图标尺寸。 */
    val quickIconExpanded = 44.dp
    /** 正常态快捷条图标下方标签高度。 */
    val quickLabelHeight = 16.dp
    /** 正常态快捷条图标与标签之间间距。 */
    val quickIconLabelGap = 6.dp
    /** 正常态快捷条上下内边距。 */
    val quickCardVPad = AppSpacing.sm
    /** 极简态触发按钮尺寸。 */
    val quickTriggerSize = 44.dp
    /** 极简态触发按钮内图标尺寸。 */
    val quickTriggerIconSize = 20.dp
    /** 更多菜单条目前导图标尺寸。 */
    val moreMenuIconSize = 24.dp

    /** 吉祥物 slot 与 Tab slot 间距（负值即重叠）。 */
    val mascotTabGap = (-10).dp
    /** Tab slot 与快捷条间距。 */
    val tabQuickGap = 8.dp
    /** 单行 Tab 触点高度。 */
    val navRowHeight = 44.dp
    /** Tab 栏折叠后的顶部偏移。 */
    val collapsedTabTopOffset = (-4).dp
    /** Tab 栏折叠后的底部留白。 */
    val collapsedBottomPad = AppSpacing.sm

    /** 展开态快捷条高度。 */
    val quickExpandedHeight = 108.dp
    /** 标题区高度。 */
    val titleAreaHeight = 96.dp

    /**
     * Hero height is the expanded mascot card height, so expandedSlotHeight grows with content
     * width. The width used is contentWidth minus twice tabExpandedHPad, divided by 1.5: 300dp
     * gives 200dp. Below 180dp of that width the 120dp floor holds, so the slot stops shrinking
     * there. In expandedSlotHeight the −10dp mascotTabGap is subtracted, so the tab row overlaps
     * the card.
     */
    fun heroHeight(contentWidth: Dp): Dp = mascotExpandedHeight(contentWidth)

    /**
     * 展开态总高度：
     * ```
     * topInset + heroHeight + mascotTabGap + tabLayoutHeight + tabQuickGap + quickExpandedHeight
     * ```
     */
    fun expandedSlotHeight(topInset: Dp, contentWidth: Dp): Dp =
        topInset + heroHeight(contentWidth) + mascotTabGap + tabLayoutHeight + tabQuickGap + quickExpandedHeight

    /** 折叠态高度。 */
    fun collapsedHeight(topInset: Dp): Dp = topInset + 58.dp

    /** 标题最小缩放比例。 */
    const val TITLE_MIN_SCALE = 0.62f
    /** 标题隐藏距离。 */
    const val TITLE_HIDE_DISTANCE = 80f
    /** Flight 结束时的缩放比例。 */
    const val QUICK_FLY_END_SCALE = 0.12f
    /** Tab 折叠态缩放比例。 */
    const val TAB_COLLAPSED_SCALE = 0.85f
}
