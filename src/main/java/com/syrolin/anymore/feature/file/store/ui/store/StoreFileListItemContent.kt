/*
 * Renders one file or folder row of a lazy store list, called once per index from a LazyItemScope.
 * The row's data is read from items, but first/last position for grouped framing and the divider
 * is judged against displayItems. A subtitle is built from size, expiry or creation date and
 * download state, depending on the file kind and search mode. Clicks go through
 * storeFilePrimaryClick, and the row is shown either plain with an overflow slot or inside a
 * context-menu host.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.badge_downloaded
import anymore.feature_file_store.generated.resources.meta_separator
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppSpacing
import org.jetbrains.compose.resources.stringResource

/**
 * Holds everything a row needs, so the composable only takes scope and index; groupedCard switches
 * between framed card styling and plain rows.
 */
class StoreFileListItemContent(
    private val items: List<*>,
    private val groupedCard: Boolean,
    private val displayItems: List<*>,
    private val groupedRadius: Dp,
    private val colors: AppColorScheme,
    private val screenState: StoreContract.State,
    private val onFileClick: (StoreContract.FileCardState) -> Unit,
    private val event: (StoreContract.Event) -> Unit,
    private val enableContextMenu: Boolean,
    private val resolvedRowBackground: Color,
    private val dividerInset: Dp,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The entry at index must be a FileCardState; any other element makes the cast throw.
        val file = items[index] as StoreContract.FileCardState
        // In a grouped card only the first row gets extra top padding and only the last gets extra
        // bottom padding; with three rows, index 0 gets top xs, index 2 bottom xs, index 1
        // neither.
        val fileModifier = if (groupedCard) {
            Modifier.groupedListItemFrame(
                index == 0,
                index == displayItems.lastIndex,
                groupedRadius,
                colors.screen.card,
                colors.border.default,
            ).padding(horizontal = AppSpacing.xs)
                .padding(
                    top = if (index == 0) AppSpacing.xs else 0.dp,
                    bottom = if (index == displayItems.lastIndex) AppSpacing.xs else 0.dp,
                )
        } else {
            Modifier
        }
        Column(
            modifier = fileModifier,
        ) {
            // Supplies isDownloaded, used for the subtitle badge and hasLocalCopy, and is handed
            // to the menus.
            val itemContext = rememberFileActionContext(
                file = file,
                renewWindowDays = screenState.renewWindowDays,
            )
            // Each part after the first is preceded by meta_separator, checked via isNotEmpty, so
            // no separator ever leads; a downloaded 12 MB Temp file with an expiry gives size,
            // separator, remaining time, separator, badge.
            val subtitle = buildString {
                if (!file.isFolder && file.size.isNotBlank()) {
                    append(file.size)
                }
                when {
                    // Temp entries show expiry for files with a positive timestamp, or creation
                    // date for folders, and neither while searching.
                    file is StoreContract.FileCardState.Temp && !screenState.isSearchMode -> {
                        when {
                            !file.isFolder && file.expireTimestamp > 0L -> {
                                if (isNotEmpty()) append(stringResource(Res.string.meta_separator))
                                append(formatRemainingTime(file.expireTimestamp))
                            }

                            file.isFolder && file.createDate.isNotBlank() -> {
                                if (isNotEmpty()) append(stringResource(Res.string.meta_separator))
                                append(file.createDate)
                            }
                        }
                    }

                    // Storage entries show only their creation date, also hidden while searching.
                    file is StoreContract.FileCardState.Storage -> {
                        if (file.createDate.isNotBlank() && !screenState.isSearchMode) {
                            if (isNotEmpty()) append(stringResource(Res.string.meta_separator))
                            append(file.createDate)
                        }
                    }
                }
                // The downloaded badge applies only to files, never folders.
                if (itemContext.isDownloaded && !file.isFolder) {
                    if (isNotEmpty()) append(stringResource(Res.string.meta_separator))
                    append(stringResource(Res.string.badge_downloaded))
                }
            }
            // One click handler built from selection and search mode, shared by both row branches
            // below.
            val onPrimaryClick = storeFilePrimaryClick(
                isSelectionMode = screenState.isSelectionMode,
                isSearchMode = screenState.isSearchMode,
                file = file,
                onFileClick = onFileClick,
                onEvent = event,
            )
            // In selection mode or with menus disabled, the row takes onPrimaryClick directly and
            // menu actions are reached only through the trailing overflow slot.
            if (screenState.isSelectionMode || !enableContextMenu) {
                FileScanRow(
                    name = file.name,
                    fileName = file.name,
                    meta = subtitle,
                    isFolder = file.isFolder,
                    cover = file.cover,
                    isSelected = file.id in screenState.selectedFileIds,
                    isSelectionMode = screenState.isSelectionMode,
                    onClick = onPrimaryClick,
                    modifier = Modifier.background(resolvedRowBackground),
                    hasLocalCopy = itemContext.isDownloaded,
                    trailing = { StoreFileOverflowMenuSlot(screenState, file, event, itemContext)() },
                )
            } else {
                // The host owns click handling here; the inner FileScanRow gets no onClick and
                // relies on the interactionModifier the host passes in.
                StoreFileContextMenuHost(
                    file = file,
                    event = event,
                    layout = StoreFileMenuLayout.List,
                    modifier = Modifier.background(resolvedRowBackground),
                    enableContextMenu = true,
                    onClick = onPrimaryClick,
                    actionContext = itemContext,
                    isTemp = screenState.isTemp,
                    content = { _, interactionModifier ->
                        FileScanRow(
                            name = file.name,
                            fileName = file.name,
                            meta = subtitle,
                            isFolder = file.isFolder,
                            cover = file.cover,
                            isSelected = file.id in screenState.selectedFileIds,
                            isSelectionMode = screenState.isSelectionMode,
                            modifier = interactionModifier,
                            hasLocalCopy = itemContext.isDownloaded,
                        )
                    },
                )
            }
            // A 1 dp divider follows every row except the last row of a grouped card, whose frame
            // already closes the group.
            if (!groupedCard || index != displayItems.lastIndex) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dividerInset)
                        .height(1.dp)
                        .background(colors.border.divider),
                )
            }
        }
    }
}
