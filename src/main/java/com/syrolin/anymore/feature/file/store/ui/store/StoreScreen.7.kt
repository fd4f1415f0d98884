package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.theme.AppSpacing

@Composable
fun StoreFileGrid(
    state: StoreContract.State,
    event: (StoreContract.Event) -> Unit,
    modifier: Modifier = Modifier,
    minCellSize: Dp = 160.dp,
    uniformGridCell: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(AppSpacing.base),
    horizontalSpacing: Dp = AppSpacing.base,
    verticalSpacing: Dp = AppSpacing.base,
    onFileClick: ((StoreContract.FileCardState) -> Unit)? = null,
    enableContextMenu: Boolean = false,
    showZoneNoticeBanner: Boolean? = null,
) {
    val gridState = rememberLazyGridState()
    val files = if (state.isSearchMode) state.searchResults else state.fileList
    // An explicit banner flag overrides the value derived from state.
    val zoneNotice = showZoneNoticeBanner ?: shouldShowZoneNotice(state)

    // True once the last visible item is within five items of the end of the grid.
    val shouldLoadMore = remember {
        // derivedStateOf recomposes only when the boolean changes, not on every layout pass while
        // scrolling.
        derivedStateOf {
            val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val totalCount = gridState.layoutInfo.totalItemsCount
            // With 40 items, this trips once index 35 is the last visible one. An empty grid never
            // trips it.
            totalCount > 0 && lastVisibleItem >= totalCount - 5
        }
    }

    // Keyed on the boolean alone, so this fires when the flag flips rather than on every scroll.
    // hasMore and isLoadingMore are read as they stood at that composition.
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value && state.hasMore && !state.isLoadingMore) {
            event(StoreContract.Event.LoadMore)
        }
    }

    val scrollbarState = rememberStoreLazyGridScrollbarState(gridState)
    val showScrollbar = remember {
        derivedStateOf {
            storeDesktopScrollbarEnabled() &&
                (gridState.canScrollForward || gridState.canScrollBackward)
        }
    }

    // A change to any key, including a new state, rebuilds the content lambda.
    val gridContent: LazyGridScope.() -> Unit = remember(
        zoneNotice,
        state,
        event,
        files,
        onFileClick,
        uniformGridCell,
        enableContextMenu,
    ) {
        fun LazyGridScope.storeGridContent() {
            lazyGridContent(
                zoneNotice = zoneNotice,
                files = files,
                state = state,
                event = event,
                onFileClick = onFileClick,
                uniformGridCell = uniformGridCell,
                enableContextMenu = enableContextMenu,
                scope = this,
            )
        }
        { storeGridContent() }
    }

    Box(modifier = modifier.fillMaxSize()) {
        // The end gutter is reserved only while the scrollbar is shown.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = minCellSize),
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    end = if (showScrollbar.value) storeDesktopScrollbarGutter else 0.dp,
                ),
            state = gridState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
            content = gridContent,
        )
        StoreDesktopScrollbar(
            scrollbarState = scrollbarState,
            visible = showScrollbar.value,
        )
    }
}
