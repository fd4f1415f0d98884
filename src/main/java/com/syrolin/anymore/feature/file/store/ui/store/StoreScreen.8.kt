package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.batch_delete
import anymore.feature_file_store.generated.resources.batch_move
import anymore.feature_file_store.generated.resources.deselect_all
import anymore.feature_file_store.generated.resources.select_all
import anymore.feature_file_store.generated.resources.selected_count
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.Event
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.FileCardState
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.State
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppLoadingIndicator
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

// Grid content of the store file list: optional zone notice, file cards and a loading row.
private fun LazyGridScope.storeFileGridContent(
    showZoneNotice: Boolean,
    fileList: List<FileCardState>,
    state: State,
    onEvent: (Event) -> Unit,
    onFileClick: (FileCardState) -> Unit,
    selectable: Boolean,
    selectionMode: Boolean
) {
    if (showZoneNotice) {
        // Spans the full row so the notice sits above the cards, not in one cell. Its key must
        // differ from every file id.
        item(key = "zone_notice", span = { GridItemSpan(maxLineSpan) }) {
            val temp = state.isTemp
            val onDismiss = remember(onEvent) { { onEvent(Event.DismissZoneNotice) } }
            StoreZoneNoticeBanner(
                temp = temp,
                onDismiss = onDismiss,
            )
        }
    }

    // Keys come from file ids, so ids must be unique within fileList; a lazy grid rejects
    // duplicate keys.
    items(
        count = fileList.size,
        key = { index -> fileList[index].id },
    ) { index ->
        val file = fileList[index]
        val onCardClick = remember(file, onFileClick) {
            { onFileClick(file) }
        }
        val onCardLongClick = remember(file, onEvent) {
            { onEvent(Event.EnterSelectionMode(file.id)) }
        }
        val onCardSelectionChange = remember(file, onEvent) {
            {
                // Toggles membership: a selected card is deselected, an unselected one is
                // selected.
                if (file.id in state.selectedFileIds) {
                    onEvent(Event.DeselectFile(file.id))
                } else {
                    onEvent(Event.SelectFile(file.id))
                }
            }
        }
        FileCard(
            card = file,
            selectable = selectable,
            isSelected = file.id in state.selectedFileIds,
            onSelectionChange = onCardSelectionChange,
            onClick = onCardClick,
            onLongClick = if (selectionMode) null else onCardLongClick,
        )
    }

    if (state.isLoadingMore) {
        // Full-width row under the cards while the next page loads.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppSpacing.md),
                horizontalArrangement = Arrangement.Center,
            ) {
                AppLoadingIndicator()
            }
        }
    }
}

@Composable
fun StoreBatchToolbar(
    state: State,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier
) {
    // Selection is compared against the list currently shown, the search results in search mode
    // and the full list otherwise.
    val searchResults = if (state.isSearchMode) state.searchResults else state.fileList
    // An empty list gives false, so the button then offers select-all, not deselect-all.
    val allSelected = searchResults.isNotEmpty() && searchResults.all { it.id in state.selectedFileIds }
    val hasSelection = state.selectedFileIds.isNotEmpty()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppSpacing.base,
                end = AppSpacing.base,
                top = 0.dp,
                bottom = AppSpacing.md,
            ),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(Res.string.selected_count, state.selectedFileIds.size),
            style = AppTheme.typography.bodySmall,
        )
        val selectAllLabel = stringResource(
            if (allSelected) Res.string.deselect_all else Res.string.select_all,
        )
        // Keyed on allSelected so the action always matches the label: ClearSelection when
        // everything shown is selected, SelectAll otherwise.
        val onSelectToggle = remember(allSelected, onEvent) {
            {
                if (allSelected) {
                    onEvent(Event.ClearSelection)
                } else {
                    onEvent(Event.SelectAll)
                }
            }
        }
        AppButton(
            text = selectAllLabel,
            onClick = onSelectToggle,
            style = AppButtonStyle.Text,
            size = AppButtonSize.Small,
        )
        val batchMoveLabel = stringResource(Res.string.batch_move)
        val onBatchMove = remember(onEvent) {
            { onEvent(Event.BatchMove) }
        }
        // Disabled until at least one file is selected.
        AppButton(
            text = batchMoveLabel,
            onClick = onBatchMove,
            style = AppButtonStyle.Secondary,
            size = AppButtonSize.Small,
            enabled = hasSelection,
        )
        // Batch delete appears only when the state allows it; batch move is always shown.
        if (state.canBatchDelete) {
            val batchDeleteLabel = stringResource(Res.string.batch_delete)
            val onBatchDelete = remember(onEvent) {
                { onEvent(Event.BatchDelete) }
            }
            AppButton(
                text = batchDeleteLabel,
                onClick = onBatchDelete,
                style = AppButtonStyle.Destructive,
                size = AppButtonSize.Small,
                enabled = hasSelection,
            )
        }
    }
}
