/*
 * Draws a full-width 1dp strip that, while more files remain and at least one is loaded, sends
 * LoadMoreFiles when it first appears and again whenever the file count or page number changes.
 */
package com.syrolin.anymore.feature.profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ProfileFilesLoadMoreSentinel(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Returning early removes the strip and its effect, so no request fires before the first page
    // arrives or after the last one.
    if (!state.hasMoreFiles || state.files.isEmpty()) return

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Requests the next page whenever the list size or page changes
        LaunchedEffect(state.files.size, state.filesPage) {
            onEvent(Contract.Event.LoadMoreFiles)
        }
    }
}
