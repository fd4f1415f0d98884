/*
 * Renders one grid cell: it takes the file at the given index and shows a temp or a storage card,
 * passing the screen-wide flags from state alongside the file.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Both card kinds are wired with the same arguments; only the card composable differs by file
 * subtype.
 */
internal class StoreFileGridItem(
    private val items: List<StoreContract.FileCardState>,
    private val event: (StoreContract.Event) -> Unit,
    private val state: StoreContract.State,
    private val onFileClick: ((StoreContract.FileCardState) -> Unit)?,
    private val uniformGridCell: Boolean,
    private val enableContextMenu: Boolean,
) {
    /**
     * The scope parameter is not read; the index alone selects the file.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val file = items[index]
        // Each card checks whether it is selected by looking up its id in state.selectedFileIds;
        // if onFileClick is null, the click lambda does nothing.
        when (file) {
            is StoreContract.FileCardState.Temp -> TempFileCard(
                state = file,
                event = event,
                renewWindowDays = state.renewWindowDays,
                isSearchMode = state.isSearchMode,
                isSelectionMode = state.isSelectionMode,
                isSelected = state.selectedFileIds.contains(file.id),
                onFileClick = { onFileClick?.invoke(file) },
                uniformGridCell = uniformGridCell,
                enableContextMenu = enableContextMenu,
            )
            is StoreContract.FileCardState.Storage -> StorageFileCard(
                state = file,
                event = event,
                renewWindowDays = state.renewWindowDays,
                isSearchMode = state.isSearchMode,
                isSelectionMode = state.isSelectionMode,
                isSelected = state.selectedFileIds.contains(file.id),
                onFileClick = { onFileClick?.invoke(file) },
                uniformGridCell = uniformGridCell,
                enableContextMenu = enableContextMenu,
            )
        }
    }
}
