package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Root content composable that lays out the store screen inside a
// BoxWithConstraints and keeps the list and grid scroll states.
@Composable
private fun StoreMobileRootContent(
    state: StoreContract.State,
    onEvent: (StoreContract.Event) -> Unit,
    onOpenSearch: () -> Unit,
    onOpenMyShares: () -> Unit,
    showUploadMenu: Boolean,
    onUploadMenuChange: (Boolean) -> Unit,
    statusBarTopPadding: Dp,
) {
    // Both scroll states are remembered above BoxWithConstraints, so a switch between list and
    // grid keeps each position across recompositions.
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Passing this BoxWithConstraintsScope as scope lets the child read the measured maxWidth
        // and maxHeight, which fillMaxSize makes the full available area.
        StoreMobileRootContentLambda0(
            statusBarTopPadding = statusBarTopPadding,
            state = state,
            onEvent = onEvent,
            onOpenSearch = onOpenSearch,
            onOpenMyShares = onOpenMyShares,
            listState = listState,
            gridState = gridState,
            showUploadMenu = showUploadMenu,
            onUploadMenuChange = onUploadMenuChange,
            scope = this,
        )
    }
}
