package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import com.syrolin.anymore.ui.theme.AppScanRowMetrics
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

// Lays out the file list in a box with a lazy column and a desktop scrollbar,
// and triggers loading more files near the end of the list.
@Composable
fun StoreFileList(
    state: StoreContract.State,
    event: (StoreContract.Event) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppSpacing.base),
    rowBackgroundColor: Color? = null,
    onFileClick: ((StoreContract.FileCardState) -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),
    topSpacerHeight: Dp = 0.dp,
    enableContextMenu: Boolean = false,
    showZoneNoticeBanner: Boolean? = null,
    groupedCard: Boolean = false,
) {
    val colors = AppTheme.colors
    // Grouped cards draw their own background, so rowBackgroundColor is ignored.
    val rowBackground = if (groupedCard) {
        Color.Transparent
    } else {
        rowBackgroundColor ?: colors.screen.card
    }
    val radius = AppTheme.radius.md
    val searchResults = if (state.isSearchMode) state.searchResults else state.fileList
    val rowHorizontalPadding = AppScanRowMetrics.rowHorizontalPadding()
    // An explicit banner flag overrides the state-based rule.
    val showZone = showZoneNoticeBanner ?: shouldShowZoneNotice(state)

    // Load more once the last visible item is within five items of the end.
    val shouldLoadMore by remember {
        derivedStateOf {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            // The empty-list check matters because with zero items the right side is -5 and any
            // index would pass. For example, with 30 items a load is due once index 25 is the last
            // one visible.
            totalItemsCount > 0 && lastVisibleIndex >= totalItemsCount - 5
        }
    }

    // This effect reruns only when shouldLoadMore flips. hasMore and isLoadingMore are read at
    // that moment, so no second request goes out while one is in flight.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore && state.hasMore && !state.isLoadingMore) {
            event(StoreContract.Event.LoadMore)
        }
    }

    val scrollbarState = rememberStoreLazyListScrollbarState(listState)
    // derivedStateOf recomposes only when the boolean changes, not on every scroll frame.
    val showScrollbar by remember {
        derivedStateOf {
            storeDesktopScrollbarEnabled() &&
                (listState.canScrollForward || listState.canScrollBackward)
        }
    }

    Box(modifier = modifier.fillMaxSize()) {
        // The end gutter is reserved only while the scrollbar shows, so rows never sit under it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = if (showScrollbar) storeDesktopScrollbarGutter else 0.dp),
            state = listState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            storeFileListItems(
                topSpacerHeight = topSpacerHeight,
                showZoneNotice = showZone,
                searchResults = searchResults,
                state = state,
                onEvent = event,
                groupedCard = groupedCard,
                radius = radius,
                colors = colors,
                onFileClick = onFileClick,
                enableContextMenu = enableContextMenu,
                rowBackground = rowBackground,
                rowHorizontalPadding = rowHorizontalPadding,
            )
        }
        StoreDesktopScrollbar(scrollbarState, showScrollbar)
    }
}
