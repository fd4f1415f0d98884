/*
 * Shows the file's action items in a context menu titled with its name, opened by an overflow
 * button and closed through shared local state.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.syrolin.anymore.ui.component.AppContextMenu

@Composable
internal fun StoreFileOverflowMenu(
    file: StoreContract.FileCardState,
    event: (StoreContract.Event) -> Unit,
    modifier: Modifier = Modifier,
    layout: StoreFileMenuLayout = StoreFileMenuLayout.Grid,
    flushCorner: Boolean = false,
    actionContext: FileActionContext = FileActionContext(),
    isTemp: Boolean = true,
) {
    // Keyed on file.id, so if this composable is reused for another file the menu starts closed
    // rather than keeping the old file's open state.
    var expanded by remember(file.id) { mutableStateOf(false) }
    AppContextMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = modifier,
        title = file.name,
        anchor = {
            if (layout == StoreFileMenuLayout.List) {
                // Only the List layout uses the icon-style button; every other layout uses the
                // button that takes flushCorner.
                StoreFileOverflowIconButton(
                    onClick = { expanded = true },
                )
            } else {
                StoreFileOverflowButton(
                    onClick = { expanded = true },
                    flushCorner = flushCorner,
                )
            }
        },
    ) {
        // Items get the same close callback as onDismissRequest, so they can collapse the menu
        // themselves.
        StoreFileActionMenuItems(
            file = file,
            event = event,
            onDismiss = { expanded = false },
            actionContext = actionContext,
        )
    }
}
