/*
 * Draws one file row with a trailing overflow button; the caller supplies openMenu and
 * rowModifier, so the menu itself lives outside this class.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class StoreFileRowContent(
    private val file: StoreContract.FileCardState,
    private val state: StoreContract.State,
    private val actionContext: FileActionContext,
    private val meta: String,
    private val event: (StoreContract.Event) -> Unit,
) {
    @Composable
    operator fun invoke(openMenu: () -> Unit, rowModifier: Modifier) {
        // Both name and fileName receive file.name, and row clicks are not handled here because
        // onClick is null. Checking the box sends a selection toggle for the file id and ignores
        // the new checked value.
        FileScanRow(
            name = file.name,
            fileName = file.name,
            meta = meta,
            isFolder = file.isFolder,
            cover = file.cover,
            isSelected = state.selectedFileIds.contains(file.id),
            isSelectionMode = state.isSelectionMode,
            onClick = null,
            onCheckedChange = { event(StoreContract.Event.ToggleFileSelection(file.id)) },
            modifier = rowModifier,
            trailing = {
                StoreFileOverflowIconButton(onClick = openMenu)
            },
            hasLocalCopy = actionContext.isDownloaded,
        )
    }
}
