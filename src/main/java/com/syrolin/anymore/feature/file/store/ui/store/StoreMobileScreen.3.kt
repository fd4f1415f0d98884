package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.create_folder
import anymore.feature_file_store.generated.resources.directory
import anymore.feature_file_store.generated.resources.files_batch_manage
import anymore.feature_file_store.generated.resources.grid_view
import anymore.feature_file_store.generated.resources.list_view
import anymore.feature_file_store.generated.resources.refresh
import com.melvaro.DropdownMenuPanelScope
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppContextMenuDivider
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * These helpers read and write the single flag that all menu items share.
 */
private fun isMenuExpanded(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setMenuExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
private fun StoreMobileTopBarContextMenu(
    isListView: Boolean,
    onToggleView: () -> Unit,
    onBatchManage: () -> Unit,
    onDirectory: () -> Unit,
    onRefresh: () -> Unit,
    onCreateFolder: () -> Unit,
    menuExpanded: MutableState<Boolean>,
    scope: DropdownMenuPanelScope,
) {
    // The label follows isListView, so it changes with the current mode.
    scope.AppContextMenuItem(
        label = if (isListView) stringResource(Res.string.list_view) else stringResource(Res.string.grid_view),
        onClick = remember(onToggleView) {
            {
                // Each item first collapses the shared expanded state, then runs its action.
                setMenuExpanded(menuExpanded, false)
                onToggleView()
            }
        },
    )
    scope.AppContextMenuDivider()
    scope.AppContextMenuItem(
        label = stringResource(Res.string.files_batch_manage),
        onClick = remember(onBatchManage) {
            {
                setMenuExpanded(menuExpanded, false)
                onBatchManage()
            }
        },
    )
    scope.AppContextMenuDivider()
    scope.AppContextMenuItem(
        label = stringResource(Res.string.directory),
        onClick = remember(onDirectory) {
            {
                setMenuExpanded(menuExpanded, false)
                onDirectory()
            }
        },
    )
    scope.AppContextMenuDivider()
    scope.AppContextMenuItem(
        label = stringResource(Res.string.refresh),
        onClick = remember(onRefresh) {
            {
                setMenuExpanded(menuExpanded, false)
                onRefresh()
            }
        },
    )
    scope.AppContextMenuDivider()
    scope.AppContextMenuItem(
        label = stringResource(Res.string.create_folder),
        onClick = remember(onCreateFolder) {
            {
                setMenuExpanded(menuExpanded, false)
                onCreateFolder()
            }
        },
    )
}

@Composable
private fun StoreMobileBreadcrumbBar(
    items: List<BreadcrumbItem>,
    zoneLabel: String,
    onNavigate: (String) -> Unit,
) {
    val colors = AppTheme.colors
    // The root crumb always shows the zone label; other root entries are dropped
    val crumbs = buildList {
        add(BreadcrumbItem("/", zoneLabel))
        // Assumes items[0] is the root entry and replaces it. With items [/, /a, /a/b] the crumbs
        // are [zoneLabel, /a, /a/b]. With an empty list only the zone crumb remains.
        addAll(items.drop(1).filter { it.path != "/" })
    }
    // The scroll modifier sits before the padding, so a deep path scrolls sideways inside the
    // inset instead of wrapping.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(colors.screen.card.copy(alpha = 0.88f))
            .border(0.dp, Color.Transparent)
            .horizontalScroll(rememberScrollState())
            .padding(
                horizontal = StoreMobileMetrics.contentHorizontalInset,
                vertical = AppSpacing.sm,
            ),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        crumbs.forEachIndexed { index, item ->
            if (index > 0) {
                AppText(
                    text = "›",
                    style = AppTheme.typography.listMeta,
                    color = colors.text.secondary,
                )
            }
            // After the filter above, only the added first crumb has path "/". Its label is
            // zoneLabel, so a blank zone label stays blank either way.
            val label = if (item.path == "/" && item.label.isBlank()) {
                zoneLabel
            } else {
                // A blank label falls back to the last path segment, so "/a/b" shows "b". A path
                // ending in '/' yields empty text.
                item.label.ifBlank { item.path.substringAfterLast('/') }
            }
            // The last crumb is the current location. It is bold, uses the primary text colour and
            // gets no click handler. Every earlier crumb navigates to its own path.
            val isLast = index == crumbs.lastIndex
            AppText(
                text = label,
                style = AppTheme.typography.bodySmall.copy(
                    fontWeight = if (isLast) FontWeight.SemiBold else FontWeight.Normal,
                ),
                color = if (isLast) colors.text.primary else colors.theme.primary,
                modifier = Modifier.clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                    .then(
                        if (!isLast) Modifier.uiClickable(
                            onClick = remember(item, onNavigate) {
                                { onNavigate(item.path) }
                            },
                        ).padding(vertical = AppSpacing.xxs)
                        else Modifier
                    ),
            )
        }
    }
    // This divider sits outside the scrolling row, so it spans the full width and does not scroll.
    Box(
        modifier = Modifier.fillMaxWidth().height(1.dp).background(colors.border.divider)
    )
}
