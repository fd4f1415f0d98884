package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.cancel_selection
import anymore.feature_file_store.generated.resources.search

import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppIconButton
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/*
 * Top bar with a leading search button, a centered title and, on the trailing side,
 * either the cancel-selection action or the overflow menu.
 */
@Composable
private fun StoreMobileTopBar(
    title: String,
    transparentBackground: Boolean,
    statusBarTopPadding: Dp,
    isSelectionMode: Boolean,
    isListView: Boolean,
    onSearchClick: () -> Unit,
    onCancelSelection: () -> Unit,
    onToggleViewMode: () -> Unit,
    onEnterSelectionMode: () -> Unit,
    onOpenTreeSheet: () -> Unit,
    onRefresh: () -> Unit,
    onNewFolder: () -> Unit,
) {
    val colors = AppTheme.colors
    // Menu visibility is local to this composable and is not hoisted. It is lost if the bar leaves
    // composition, and callers cannot open or close the menu.
    val showMenu = remember { mutableStateOf(false) }
    // The background is applied before the status-bar padding, so the tint also covers the
    // status-bar area while the content starts below it. Swapping these modifiers would leave that
    // strip unpainted.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (transparentBackground) {
                    Color.Transparent
                } else {
                    // At 0.92 alpha, content scrolled under the opaque bar still shows through
                    // slightly. With transparentBackground the bar draws no fill at all.
                    colors.screen.card.copy(alpha = 0.92f)
                },
            )
            .padding(top = statusBarTopPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppSize.AppBar.height)
                .padding(horizontal = StoreMobileMetrics.topBarHorizontalInset),
            contentAlignment = Alignment.TopStart,
        ) {
            // The leading slot keeps its fixed width even when empty in selection mode, so the
            // layout does not shift when the search button disappears.
            Box(
                modifier = Modifier
                    .width(StoreMobileMetrics.topBarActionSlotWidth)
                    .align(Alignment.CenterStart),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Search is hidden during selection mode, so only the cancel action stays
                // available.
                if (!isSelectionMode) {
                    AppIconButton(onClick = onSearchClick) {
                        Image(
                            painter = painterResource(AppIcons.Desktop.search),
                            contentDescription = stringResource(Res.string.search),
                            modifier = Modifier.size(AppSize.Icon.sm),
                            colorFilter = ColorFilter.tint(colors.text.primary),
                        )
                    }
                }
            }

            // The title is padded on both sides by the full action-slot width, so it stays centred
            // on the bar whichever slots hold content. It also ellipsizes on one line before it
            // can run under the leading or trailing actions.
            AppText(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = StoreMobileMetrics.topBarActionSlotWidth),
                style = AppTheme.typography.titleMedium,
                color = colors.text.primary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Box(
                modifier = Modifier
                    .width(StoreMobileMetrics.topBarActionSlotWidth)
                    .align(Alignment.CenterEnd),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Selection mode replaces the overflow menu with a text cancel action. Its height
                // is the minimum touch target, and the 12.sp text has to fit inside the fixed slot
                // width.
                if (isSelectionMode) {
                    Box(
                        modifier = Modifier
                            .height(AppSize.Touch.targetMin)
                            .uiClickable(onClick = onCancelSelection)
                            .padding(horizontal = AppSpacing.xs),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppText(
                            text = stringResource(Res.string.cancel_selection),
                            style = AppTheme.typography.bodyMedium.copy(fontSize = 12.sp),
                            color = colors.theme.primary,
                            maxLines = 1,
                        )
                    }
                } else {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The panel opens below the ellipsis button, aligned to its end edge, 4.dp
                        // away. Dismissing it from outside only clears showMenu and runs no
                        // action.
                        AppContextMenu(
                            expanded = showMenu.value,
                            onDismissRequest = { showMenu.value = false },
                            anchorSide = AnchorSide.Bottom,
                            panelAlignment = AnchorAlignment.End,
                            offset = 4.dp,
                            anchor = {
                                Box(
                                    modifier = Modifier
                                        .size(AppSize.Touch.targetMin)
                                        .uiClickable(onClick = { showMenu.value = true }),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    AppUiGlyphIcon(
                                        glyph = AppUiGlyph.EllipsisCircle,
                                        tint = colors.text.primary,
                                        size = StoreMobileRootMetrics.moreMenuIconSize,
                                    )
                                }
                            },
                        ) {
                            // When isListView is true the label offers the table view, otherwise
                            // the list view, so it always names the mode the toggle switches to.
                            // Like every item below, it closes the menu before running its
                            // callback.
                            AppContextMenuItem(
                                label = if (isListView) {
                                    "表格视图"
                                } else {
                                    "列表视图"
                                },
                                onClick = {
                                    showMenu.value = false
                                    onToggleViewMode()
                                },
                            )
                            AppContextMenuItem(
                                label = "多选模式",
                                onClick = {
                                    showMenu.value = false
                                    onEnterSelectionMode()
                                },
                            )
                            AppContextMenuItem(
                                label = "树形视图",
                                onClick = {
                                    showMenu.value = false
                                    onOpenTreeSheet()
                                },
                            )
                            AppContextMenuItem(
                                label = "刷新",
                                onClick = {
                                    showMenu.value = false
                                    onRefresh()
                                },
                            )
                            AppContextMenuItem(
                                label = "新建文件夹",
                                onClick = {
                                    showMenu.value = false
                                    onNewFolder()
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
