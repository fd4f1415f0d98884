/*
 * Shows the list-layout overflow menu for one file, but only outside selection mode.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.runtime.Composable

internal class StoreFileOverflowMenuSlot(
    private val state: StoreContract.State,
    private val file: StoreContract.FileCardState,
    private val event: (StoreContract.Event) -> Unit,
    private val actionContext: FileActionContext,
) {
    @Composable
    operator fun invoke() {
        // In selection mode this slot renders nothing, so no menu is offered while files are being
        // picked.
        if (!state.isSelectionMode) {
            // isTemp is taken from screen state, not from the file's own subtype.
            StoreFileOverflowMenu(
                file = file,
                event = event,
                layout = StoreFileMenuLayout.List,
                actionContext = actionContext,
                isTemp = state.isTemp,
            )
        }
    }
}
