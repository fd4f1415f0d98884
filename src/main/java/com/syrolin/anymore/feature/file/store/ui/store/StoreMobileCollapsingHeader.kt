/*
 * Draws the mobile store screen's top header, whose height and contents all follow a scroll offset
 * supplied by the caller. StoreMobileCollapsingHeader clamps that offset and derives three
 * fractions from 0 to 1: s fades the title over the first 80 dp, d moves the zone tabs up and
 * shrinks the illustration, and progress, which starts only once d has reached 1, flies the
 * quick-entry card toward a small trigger button that fades in at the top left. The card, the
 * trigger's dropdown and the top-right menu forward every tap to caller callbacks; the only state
 * kept here is whether each menu is open. All sizes come from StoreMobileRootMetrics.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.files_batch_manage
import anymore.feature_file_store.generated.resources.files_quick_jump
import anymore.feature_file_store.generated.resources.files_quick_search
import anymore.feature_file_store.generated.resources.files_quick_title
import anymore.feature_file_store.generated.resources.files_root_subtitle
import anymore.feature_file_store.generated.resources.files_sort_by_date
import anymore.feature_file_store.generated.resources.files_sort_by_expire
import anymore.feature_file_store.generated.resources.files_sort_by_name
import anymore.feature_file_store.generated.resources.files_sort_by_size
import anymore.feature_file_store.generated.resources.files_sort_by_type
import anymore.feature_file_store.generated.resources.files_sort_title
import anymore.feature_file_store.generated.resources.cancel_selection
import anymore.feature_file_store.generated.resources.grid_view
import anymore.feature_file_store.generated.resources.list_view
import anymore.feature_file_store.generated.resources.my_shares
import anymore.feature_file_store.generated.resources.page_title
import anymore.feature_file_store.generated.resources.shared_area
import anymore.feature_file_store.generated.resources.temporary_area
import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.syrolin.anymore.feature.file.store.domain.SortMode
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppApngImage
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuDivider
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppDropdownMenu
import com.syrolin.anymore.ui.component.AppDropdownMenuItem
import com.syrolin.anymore.ui.component.AppSlidingCapsuleTab
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTintedIcon
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

// 扩展区快捷工具渐变
private val QuickHomeBlue = Color(0xFF5DB7FF)
private val QuickHomeGreen = Color(0xFF4FD89C)
private val QuickMembershipAmber = Color(0xFFFF9A57)

/**
 * Each tile background is a two-stop linear gradient. For Search, Jump and ViewMode the end stop
 * is the start color with its RGB scaled to 72%, while Share takes both stops from theme colors,
 * which is why this is composable.
 */
@Composable
private fun quickEntryBrush(entry: QuickEntry): Brush {
    val (start, end) = when (entry) {
        QuickEntry.Search -> QuickHomeBlue to QuickHomeBlue.scaled(0.72f)
        QuickEntry.Share -> AppTheme.colors.accent.pink to AppTheme.colors.text.accentPink
        QuickEntry.Jump -> QuickMembershipAmber to QuickMembershipAmber.scaled(0.72f)
        QuickEntry.ViewMode -> QuickHomeGreen to QuickHomeGreen.scaled(0.72f)
    }
    return Brush.linearGradient(listOf(start, end))
}

// 快捷工具图元（分享除外，分享走 AppIcons.Profile.share）。
@Composable
private fun quickEntryGlyph(entry: QuickEntry, isListView: Boolean): AppUiGlyph =
    when (entry) {
        QuickEntry.Search -> AppUiGlyph.Search
        // This branch throws IllegalStateException, so callers must keep Share away from this
        // function; QuickEntryTile checks for Share first and draws the theme icon instead.
        QuickEntry.Share -> error("Share uses AppIcons.Profile.share")
        QuickEntry.Jump -> AppUiGlyph.JumpList
        // The glyph shows the current mode: list bullets while isListView is true, the 2×2 grid
        // otherwise.
        QuickEntry.ViewMode -> if (isListView) AppUiGlyph.ListBullets else AppUiGlyph.Grid2x2
    }

// 按比例调暗颜色（保留 alpha）
private fun Color.scaled(factor: Float): Color =
    Color(red * factor, green * factor, blue * factor, alpha)

// float / Dp 线性插值，t 限定在 0→1。
private fun lerp(from: Float, to: Float, t: Float): Float = from + (to - from) * t.coerceIn(0f, 1f)

/**
 * Same clamping as the Float version, so a t above 1 ends exactly at to instead of overshooting;
 * e.g. lerp(10.dp, 40.dp, 0.5f) gives 25.dp.
 */
private fun lerp(from: Dp, to: Dp, t: Float): Dp = from + (to - from) * t.coerceIn(0f, 1f)

/**
 * Recomputes all geometry from scrolledPx on every recomposition. Negative offsets act as 0, and
 * offsets past the collapse range act as fully collapsed. Box children are drawn in declaration
 * order, so the tinted backdrop sits lowest and the top-right action button highest.
 */
@Composable
fun StoreMobileCollapsingHeader(
    scrolledPx: Float,
    topInset: Dp,
    contentWidth: Dp,
    isTemp: Boolean,
    isListView: Boolean,
    isSelectionMode: Boolean,
    sortMode: SortMode,
    onZoneChange: (Boolean) -> Unit,
    onQuickSearch: () -> Unit,
    onQuickShare: () -> Unit,
    onQuickJump: () -> Unit,
    onToggleViewMode: () -> Unit,
    onSelectSortMode: (SortMode) -> Unit,
    onEnterSelectionMode: () -> Unit,
    onExitSelectionMode: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Used twice: to turn the pixel offset into Dp, and to turn the card's Dp offsets back into
    // pixels inside graphicsLayer.
    val density = LocalDensity.current
    val root = StoreMobileRootMetrics
    val expandedHeight = root.expandedSlotHeight(topInset, contentWidth)
    val collapsedHeight = root.collapsedHeight(topInset)
    val iconBoxExpanded = root.mascotExpandedHeight(contentWidth)
    val gifMaxWidth = iconBoxExpanded * 1.5f // 插图宽为高的 1.5 倍
    val bodyHeight = root.heroHeight(contentWidth)

    // 已滚动距离，限定在展开与收纳高度差之内。
    val amount = with(density) {
        // The upper bound is floored at 1 px because coerceIn throws when its maximum is below its
        // minimum. That would happen if the expanded height ever came out no taller than the
        // collapsed one.
        scrolledPx
            .coerceIn(0f, (expandedHeight.toPx() - collapsedHeight.toPx()).coerceAtLeast(1f))
            .toDp()
    }
    // 头部实际高度：展开高度减去滚动距离，不低于收纳高度。
    val shellHeight = maxOf(collapsedHeight, expandedHeight - amount)

    // 分段切换从展开位置移到收纳位置的阶段。
    val tabExpandedTop = topInset + bodyHeight + root.mascotTabGap
    // Expanded, the tabs sit below the hero body plus a gap; collapsed, they sit a fixed offset
    // below the top inset.
    val tabCollapsedTop = topInset + root.collapsedTabTopOffset
    // Floored at 1 dp so the divisions below never divide by zero or by a negative number when the
    // two tab positions meet or cross.
    val tabTravel = maxOf(1f, (tabExpandedTop - tabCollapsedTop).value)
    // d is the tab phase. amount is never negative, so only the upper cap is needed; e.g. a 120 dp
    // travel with 60 dp scrolled gives d = 0.5.
    val d = minOf(amount.value / tabTravel, 1f)
    val tabTop = lerp(tabExpandedTop, tabCollapsedTop, d)
    // 分段到位后，快捷工具卡飞向收纳按钮的阶段。
    val progress = ((amount.value - tabTravel) / maxOf(1f, (expandedHeight - collapsedHeight).value - tabTravel))
        .coerceIn(0f, 1f)
    // 标题缩小淡出的阶段。
    val s = minOf(amount.value / 80f, 1f)

    // Over the tab phase the illustration shrinks to its collapsed height and moves down by
    // navRowHeight. The next line keeps the 1.5 width-to-height ratio at the collapsed end as
    // well.
    val mascotHeight = lerp(iconBoxExpanded, root.mascotCollapsedHeight, d)
    val mascotWidth = lerp(gifMaxWidth, root.mascotCollapsedHeight * 1.5f, d)
    val mascotTop = lerp(topInset, root.navRowHeight + topInset, d)
    // At s = 1, reached after 80 dp of scroll, the title is drawn at 62% of its size and is fully
    // transparent through alpha 1 − s.
    val titleScale = 1f - 0.38f * s
    // Illustration alpha follows d directly, so it is invisible once the tabs finish moving.
    val mascotAlpha = 1f - d
    // The tabs shrink to 85% about their center, the default transform origin, while their
    // horizontal padding eases between the two metric values.
    val tabScale = lerp(1f, 0.85f, d)
    val tabHPad = lerp(root.tabExpandedHPad, root.tabCollapsedHPad, d)
    // progress starts only after the tab phase ends. E.g. with 120 dp of tab travel and a 200 dp
    // collapse range, 160 dp scrolled gives progress = 40 / 80 = 0.5. triggerFactor stays 0 up to
    // progress 0.4, then rises to 0.9 (0.45 at progress 0.7); it is the alpha of the card-colored
    // backdrop.
    val triggerFactor = ((progress - 0.4f) / 0.6f).coerceIn(0f, 1f) * 0.9f
    // The card is placed one tab height plus a gap below the current tab top, so it rides along
    // with the tabs during the tab phase. quickTop, one more tab height down, is the vertical
    // reference the flight offset is measured from.
    val quickTabTop = tabTop + root.tabLayoutHeight + root.tabQuickGap
    val quickTop = quickTabTop + root.tabLayoutHeight
    // 收纳按钮中心，作为快捷工具卡飞行的终点。
    val triggerCenterX = 4.dp + root.quickTriggerSize / 2f
    // Matches QuickTrigger's placement (4 dp from the left, topInset from the top) plus half its
    // size.
    val triggerCenterY = topInset + root.quickTriggerSize / 2f
    // The card spans the width with symmetric padding and scales about its center, so shifting by
    // the trigger center minus contentWidth / 2 lands it on the trigger. The values are Dp
    // numbers, converted to pixels in graphicsLayer.
    val cardTranslateX = lerp(0f, triggerCenterX.value - contentWidth.value / 2f, progress)
    val cardTranslateY = lerp(0f, triggerCenterY.value - quickTop.value, progress)
    val cardScale = lerp(1f, 0.12f, progress)
    // The card fades faster than it travels: its alpha reaches 0 at progress ≈ 0.83, while the
    // trigger reaches full opacity at ≈ 0.56, so the two overlap briefly.
    val cardAlpha = (1f - 1.2f * progress).coerceAtLeast(0f)
    val triggerOpacity = (1.8f * progress).coerceAtMost(1f)
    val triggerScale = lerp(0.5f, 1f, progress)
    // Kept here rather than in QuickTrigger so the effect below can close the menu when the header
    // re-expands.
    var showQuickMenu by remember { mutableStateOf(false) }

    // 快捷按钮未完全出现时收起其菜单。
    LaunchedEffect(progress < 0.95f) {
        // The effect is keyed on the Boolean, so it reruns only on first composition and when
        // progress crosses 0.95. It closes the menu on a downward crossing and does nothing on an
        // upward one.
        if (progress < 0.95f) {
            showQuickMenu = false
        }
    }

    // clipToBounds hides any child that extends past the current shellHeight as the header
    // shrinks.
    Box(
        modifier = modifier
            .width(contentWidth)
            .height(shellHeight)
            .clipToBounds(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The backdrop is skipped below 0.01 alpha, so nothing is drawn until progress passes just
        // over 0.4.
        if (triggerFactor > 0.01f) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(shellHeight)
                    .background(AppTheme.colors.screen.card.copy(alpha = triggerFactor)),
            )
        }

        // 左侧标题区：随滚动以左上角为原点缩小并淡出。
        Column(
            modifier = Modifier
                .padding(start = root.titleLeadingInset)
                .padding(top = topInset)
                .height(root.titleAreaHeight)
                .graphicsLayer {
                    scaleX = titleScale
                    scaleY = titleScale
                    transformOrigin = TransformOrigin(0f, 0f)
                }
                .alpha(1f - s),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        ) {
            AppText(stringResource(Res.string.page_title), style = AppFont.title1, color = AppTheme.colors.text.primary)
            AppText(stringResource(Res.string.files_root_subtitle), style = AppFont.footnote, color = AppTheme.colors.text.secondary)
        }

        // 右侧插图：随分段上移而缩小淡出。
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = mascotTop),
            contentAlignment = Alignment.TopEnd,
        ) {
            // ContentScale.Fit keeps the image's own aspect ratio inside the changing mascot box.
            AppApngImage(
                "apng/files_banner.apng",
                Modifier
                    .padding(end = root.mascotTrailingInset)
                    .size(width = mascotWidth, height = mascotHeight)
                    .alpha(mascotAlpha),
                ContentScale.Fit,
            )
        }

        // 临时/共享分段切换
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = tabTop)
                .padding(horizontal = tabHPad)
                .height(root.tabLayoutHeight)
                .graphicsLayer {
                    scaleX = tabScale
                    scaleY = tabScale
                },
            contentAlignment = Alignment.Center,
        ) {
            // The labels are resolved once here and captured by the per-option lambda.
            val temporaryLabel = stringResource(Res.string.temporary_area)
            val sharedLabel = stringResource(Res.string.shared_area)
            // The options are the Boolean values true then false, matched against isTemp: true is
            // the temporary zone and false the shared zone. onZoneChange receives the chosen
            // Boolean. The lambda draws each option, and active picks the primary tint and the
            // semibold font.
            AppSlidingCapsuleTab(listOf(true, false), isTemp, onZoneChange) { optionIsTemp, active ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs + 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppUiGlyphIcon(
                        if (optionIsTemp) AppUiGlyph.ClockArrow else AppUiGlyph.Globe,
                        tint = if (active) AppTheme.colors.theme.primary else AppTheme.colors.text.secondary,
                        size = 16.dp,
                    )
                    AppText(
                        if (optionIsTemp) temporaryLabel else sharedLabel,
                        style = if (active) AppFont.bodySemibold else AppFont.bodyMedium,
                        color = if (active) AppTheme.colors.text.primary else AppTheme.colors.text.secondary,
                    )
                }
            }
        }

        // 快捷工具卡随折叠飞向收纳按钮位置并缩小淡出。
        QuickEntryCard(
            isListView = isListView,
            onQuickSearch = onQuickSearch,
            onQuickShare = onQuickShare,
            onQuickJump = onQuickJump,
            onToggleViewMode = onToggleViewMode,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = quickTabTop)
                .padding(horizontal = AppSpacing.base)
                .graphicsLayer {
                    // Multiplying the Dp-valued offsets by density gives pixels. Together with
                    // scale and alpha, this moves, shrinks and fades the card without changing its
                    // layout size or position.
                    translationX = cardTranslateX * density.density
                    translationY = cardTranslateY * density.density
                    scaleX = cardScale
                    scaleY = cardScale
                    alpha = cardAlpha
                },
        )

        // 收纳态的快捷工具按钮，点开下拉菜单。
        QuickTrigger(
            triggerOpacity = triggerOpacity,
            triggerScale = triggerScale,
            topInset = topInset,
            isListView = isListView,
            showMenu = showQuickMenu,
            onShowMenuChange = { showQuickMenu = it },
            onQuickSearch = onQuickSearch,
            onQuickShare = onQuickShare,
            onQuickJump = onQuickJump,
            onToggleViewMode = onToggleViewMode,
        )

        // 右上角操作按钮：非选择模式显示排序/批量管理菜单；选择模式显示"取消选择"。
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = topInset, end = AppSpacing.xs)
                .size(44.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Selection mode replaces the menu with a text button, so sorting and batch entry stay
            // hidden until the caller clears isSelectionMode.
            if (isSelectionMode) {
                AppText(
                    stringResource(Res.string.cancel_selection),
                    modifier = Modifier.uiClickable { onExitSelectionMode() },
                    style = AppFont.bodyMedium,
                    color = AppTheme.colors.theme.primary,
                )
            } else {
                StoreMoreMenu(
                    sortMode = sortMode,
                    isTemp = isTemp,
                    onSelectSortMode = onSelectSortMode,
                    onEnterSelectionMode = onEnterSelectionMode,
                )
            }
        }
    }
}

// 展开态的快捷工具卡：标题 + 一行四个入口。
@Composable
private fun QuickEntryCard(
    isListView: Boolean,
    onQuickSearch: () -> Unit,
    onQuickShare: () -> Unit,
    onQuickJump: () -> Unit,
    onToggleViewMode: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping before background gives the rounded card shape. The header's graphicsLayer comes in
    // through modifier, so the whole card and its content move and fade together.
    Column(
        modifier = modifier
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.lg))
            .background(AppTheme.colors.screen.card)
            .padding(horizontal = 12.dp, vertical = StoreMobileRootMetrics.quickCardVPad),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fixed heights on the title and label rows tie the card's height to the metrics rather
        // than to text measurement.
        AppText(stringResource(Res.string.files_quick_title), style = AppFont.captionSemibold, color = AppTheme.colors.text.secondary, modifier = Modifier.height(StoreMobileRootMetrics.quickTitleLineHeight))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // List order is on-screen order. The ViewMode label names the current mode, matching
            // its glyph.
            val entries = listOf(
                Triple(QuickEntry.Search, stringResource(Res.string.files_quick_search), onQuickSearch),
                Triple(QuickEntry.Share, stringResource(Res.string.my_shares), onQuickShare),
                Triple(QuickEntry.Jump, stringResource(Res.string.files_quick_jump), onQuickJump),
                Triple(
                    QuickEntry.ViewMode,
                    stringResource(if (isListView) Res.string.list_view else Res.string.grid_view),
                    onToggleViewMode,
                ),
            )
            for ((entry, label, onClick) in entries) {
                QuickEntryTile(
                    entry = entry,
                    label = label,
                    isListView = isListView,
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * One tappable column: a rounded gradient square with a white icon above a caption. The whole
 * column is the click target.
 */
@Composable
private fun QuickEntryTile(
    entry: QuickEntry,
    label: String,
    isListView: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.uiClickable { onClick() },
        verticalArrangement = Arrangement.spacedBy(StoreMobileRootMetrics.quickIconLabelGap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val iconSize = StoreMobileRootMetrics.quickIconExpanded
        // The corner radius is 28% and the inner icon 44% of the square's side, so both scale with
        // quickIconExpanded.
        Box(
            modifier = Modifier
                .size(iconSize)
                .clip(ContinuousRoundedCornerShape(iconSize * 0.28f))
                .background(quickEntryBrush(entry)),
            contentAlignment = Alignment.Center,
        ) {
            val innerSize = iconSize * 0.44f
            // Share has to be handled here because quickEntryGlyph throws for it.
            if (entry == QuickEntry.Share) {
                AppTintedIcon(
                    AppIcons.Profile.share,
                    tint = Color.White,
                    size = innerSize,
                )
            } else {
                AppUiGlyphIcon(quickEntryGlyph(entry, isListView), tint = Color.White, size = innerSize)
            }
        }
        AppText(label, style = AppFont.caption, color = AppTheme.colors.text.secondary, modifier = Modifier.height(StoreMobileRootMetrics.quickLabelHeight))
    }
}

/**
 * Renders only while triggerOpacity is above 0.01. Below that it leaves composition entirely, so
 * it cannot be tapped while invisible. The open flag lives in the caller and changes only through
 * onShowMenuChange.
 */
@Composable
private fun QuickTrigger(
    triggerOpacity: Float,
    triggerScale: Float,
    topInset: Dp,
    isListView: Boolean,
    showMenu: Boolean,
    onShowMenuChange: (Boolean) -> Unit,
    onQuickSearch: () -> Unit,
    onQuickShare: () -> Unit,
    onQuickJump: () -> Unit,
    onToggleViewMode: () -> Unit,
) {
    if (triggerOpacity <= 0.01f) return
    // graphicsLayer on the outer box scales and fades the button as a whole. The anchor inside
    // uses the same quickTriggerSize.
    Box(
        modifier = Modifier
            .padding(start = 4.dp, top = topInset)
            .size(StoreMobileRootMetrics.quickTriggerSize)
            .graphicsLayer {
                alpha = triggerOpacity
                scaleX = triggerScale
                scaleY = triggerScale
            },
    ) {
        // Every item closes the menu before calling its action. The items mirror the card's four
        // entries in the same order, and the last label names the current view mode.
        AppDropdownMenu(
            expanded = showMenu,
            onDismissRequest = { onShowMenuChange(false) },
            anchor = {
                Box(
                    modifier = Modifier
                        .size(StoreMobileRootMetrics.quickTriggerSize)
                        .clip(ContinuousRoundedCornerShape(AppTheme.radius.lg))
                        .background(AppTheme.colors.screen.card)
                        .border(0.5.dp, AppTheme.colors.border.subtle, ContinuousRoundedCornerShape(AppTheme.radius.lg))
                        .uiClickable { onShowMenuChange(true) },
                    contentAlignment = Alignment.Center,
                ) {
                    // Always the grid glyph, regardless of isListView.
                    AppUiGlyphIcon(
                        AppUiGlyph.Grid2x2,
                        tint = AppTheme.colors.text.primary,
                        size = StoreMobileRootMetrics.quickTriggerIconSize,
                    )
                }
            },
            content = {
                AppDropdownMenuItem(text = stringResource(Res.string.files_quick_search), onClick = { onShowMenuChange(false); onQuickSearch() })
                AppDropdownMenuItem(text = stringResource(Res.string.my_shares), onClick = { onShowMenuChange(false); onQuickShare() })
                AppDropdownMenuItem(text = stringResource(Res.string.files_quick_jump), onClick = { onShowMenuChange(false); onQuickJump() })
                AppDropdownMenuItem(text = if (isListView) stringResource(Res.string.list_view) else stringResource(Res.string.grid_view), onClick = { onShowMenuChange(false); onToggleViewMode() })
            },
        )
    }
}

// 右上角"更多"菜单：排序方式与批量管理。
@Composable
private fun StoreMoreMenu(
    sortMode: SortMode,
    isTemp: Boolean,
    onSelectSortMode: (SortMode) -> Unit,
    onEnterSelectionMode: () -> Unit,
) {
    val colors = AppTheme.colors
    // The open state is local and starts closed. The anchor opens it; dismissal or any item closes
    // it.
    var expanded by remember { mutableStateOf(false) }
    // The title joins the sort title, a full-width colon and the current mode's label, e.g. the
    // date label when sortMode is DATE.
    AppContextMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        title = stringResource(Res.string.files_sort_title) + "：" + sortModeLabel(sortMode),
        side = AnchorSide.Bottom,
        alignment = AnchorAlignment.End,
        alignmentOffset = 4.dp,
        anchor = {
            Box(
                modifier = Modifier
                    .size(AppSize.Touch.targetMin)
                    .uiClickable { expanded = true },
                contentAlignment = Alignment.Center,
            ) {
                AppUiGlyphIcon(
                    AppUiGlyph.EllipsisCircle,
                    tint = colors.text.primary,
                    size = StoreMobileRootMetrics.moreMenuIconSize,
                )
            }
        },
        content = {
            AppContextMenuItem(text = stringResource(Res.string.files_sort_by_date), onClick = { expanded = false; onSelectSortMode(SortMode.DATE) })
            AppContextMenuItem(text = stringResource(Res.string.files_sort_by_name), onClick = { expanded = false; onSelectSortMode(SortMode.NAME) })
            AppContextMenuItem(text = stringResource(Res.string.files_sort_by_size), onClick = { expanded = false; onSelectSortMode(SortMode.SIZE) })
            AppContextMenuItem(text = stringResource(Res.string.files_sort_by_type), onClick = { expanded = false; onSelectSortMode(SortMode.TYPE) })
            // 按过期时间排序仅在临时区显示。
            if (isTemp) {
                AppContextMenuItem(text = stringResource(Res.string.files_sort_by_expire), onClick = { expanded = false; onSelectSortMode(SortMode.EXPIRES_AT) })
            }
            AppContextMenuDivider()
            AppContextMenuItem(text = stringResource(Res.string.files_batch_manage), onClick = { expanded = false; onEnterSelectionMode() })
        },
    )
}

/**
 * Maps each SortMode to the same string its menu item uses. The when has no else branch, so every
 * SortMode value needs a branch here.
 */
@Composable
private fun sortModeLabel(mode: SortMode): String = when (mode) {
    SortMode.DATE -> stringResource(Res.string.files_sort_by_date)
    SortMode.NAME -> stringResource(Res.string.files_sort_by_name)
    SortMode.SIZE -> stringResource(Res.string.files_sort_by_size)
    SortMode.TYPE -> stringResource(Res.string.files_sort_by_type)
    SortMode.EXPIRES_AT -> stringResource(Res.string.files_sort_by_expire)
}
