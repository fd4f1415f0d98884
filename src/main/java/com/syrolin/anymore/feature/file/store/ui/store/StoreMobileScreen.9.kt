package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.empty_subtitle
import anymore.feature_file_store.generated.resources.empty_title
import com.syrolin.anymore.feature.file.store.domain.SortMode
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.theme.AppSpacing
import org.jetbrains.compose.resources.stringResource

/**
 * Root body of the mobile store screen: the pull-to-refresh list or grid, the empty and loading states,
 * the collapsing header and, outside selection mode, the floating actions.
 */
@Composable
internal fun BoxWithConstraintsScope.storeMobileRootContentBody(
    headerContentHeight: Dp,
    state: StoreContract.State,
    onEvent: (StoreContract.Event) -> Unit,
    onUpload: () -> Unit,
    onCreateFolder: () -> Unit,
    listState: LazyListState,
    gridState: LazyGridState,
    isZoneSwitchEnabled: Boolean,
    onContentAction: (StoreContract.Event) -> Unit,
) {
    val density = LocalDensity.current
    val headerExpandedHeight = StoreMobileRootMetrics.expandedSlotHeight(headerContentHeight, maxWidth)
    val collapsedHeaderHeight = StoreMobileRootMetrics.collapsedHeight(headerContentHeight)
    // The range is held at one pixel or more, even when the expanded slot is no taller than the
    // collapsed header.
    val collapseRangePx = with(density) {
        (headerExpandedHeight - collapsedHeaderHeight).toPx().coerceAtLeast(1f)
    }
    // Scroll offset of the content, capped at the collapse range once the first item has scrolled away.
    val headerCollapseProgress by remember(state.isListView) {
        // derivedStateOf reports a new value only when the result changes, not on every scroll
        // frame. The remember key rebuilds it when the view switches, so it reads the state of
        // whichever layout is shown.
        derivedStateOf {
            val itemIndex: Int
            val itemScrollOffset: Int
            if (state.isListView) {
                itemIndex = listState.firstVisibleItemIndex
                itemScrollOffset = listState.firstVisibleItemScrollOffset
            } else {
                itemIndex = gridState.firstVisibleItemIndex
                itemScrollOffset = gridState.firstVisibleItemScrollOffset
            }
            // Within the first item, the raw pixel offset passes through, so 40 px scrolled gives
            // 40. Past it, the offset within a later item is unrelated to the header, so the full
            // range is used instead.
            if (itemIndex > 0) collapseRangePx else itemScrollOffset.toFloat()
        }
    }
    // In search mode, the empty and loading checks use the search results rather than the folder
    // listing.
    val visibleFiles = if (state.isSearchMode) state.searchResults else state.fileList
    // The two flags never hold together. An empty list gets the centred spinner, and a filled list
    // gets the pull-to-refresh indicator.
    val showBlockingLoading = state.isLoading && visibleFiles.isEmpty()
    val showNonBlockingRefresh = state.isLoading && visibleFiles.isNotEmpty()
    // Selection mode reserves a fixed 72 dp bar; otherwise the space is the FAB plus its spacing.
    val bottomOverlayHeight = if (state.isSelectionMode) 72.dp else StoreMobileMetrics.fabSize + AppSpacing.lg
    // The shared overlay padding is added so the last item can scroll clear of everything drawn
    // over the bottom.
    val totalOverlayHeight = bottomOverlayHeight + LocalAppBottomOverlayPadding.current
    // Keyed on onEvent, so the same lambda is reused until the handler changes.
    val onRefresh = remember(onEvent) { { onEvent(StoreContract.Event.Refresh) } }

    AppPullToRefreshBox(
        isRefreshing = showNonBlockingRefresh,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        if (state.isListView) {
            StoreFileList(
                state = state,
                onEvent = onEvent,
                contentPadding = PaddingValues(bottom = totalOverlayHeight),
                emptyContainerColor = Color.Transparent,
                onFileClick = remember(onEvent) {
                    { file: StoreContract.FileCardState -> onEvent(StoreContract.Event.OpenFilePrimary(file)) }
                },
                scrollState = listState,
                headerInsetHeight = headerExpandedHeight,
                showZoneNoticeBanner = shouldShowZoneNotice(state) && visibleFiles.isNotEmpty(),
            )
        } else {
            StoreMobileFileGrid(
                state = state,
                onEvent = onEvent,
                contentPadding = PaddingValues(
                    start = AppSpacing.base,
                    end = AppSpacing.base,
                    bottom = totalOverlayHeight,
                ),
                horizontalSpacing = 12.dp,
                verticalSpacing = 12.dp,
                onFileClick = remember(onEvent) {
                    { file: StoreContract.FileCardState -> onEvent(StoreContract.Event.OpenFilePrimary(file)) }
                },
                scrollState = gridState,
                gridColumns = GridCells.Fixed(2),
                headerInsetHeight = headerExpandedHeight,
                showZoneNoticeBanner = shouldShowZoneNotice(state) && visibleFiles.isNotEmpty(),
            )
        }

        // While the first load has nothing to show, the spinner below takes this place instead of
        // the empty message.
        if (visibleFiles.isEmpty() && !showBlockingLoading) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = headerExpandedHeight,
                        bottom = totalOverlayHeight,
                    ),
            ) {
                // The column is at least as tall as the padded area and scrolls when the banner
                // and empty state need more room.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .heightIn(min = maxHeight),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // With no files, the notice is shown here, because the list and grid only show
                    // it when files exist.
                    if (shouldShowZoneNotice(state)) {
                        StoreZoneNoticeBanner(
                            isTempZone = state.isTemp,
                            onDismiss = remember(onEvent) { { onEvent(StoreContract.Event.DismissZoneNotice) } },
                        )
                    }
                    // Equal weights before and after the empty state split the spare height evenly
                    // around it.
                    Spacer(Modifier.weight(1f))
                    AppEmptyState(
                        title = stringResource(Res.string.empty_title),
                        subtitle = stringResource(Res.string.empty_subtitle),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(Modifier.weight(1f))
                }
            }
        }

        // This also covers an empty search that is still running, which the blocking-loading flag
        // alone does not.
        if ((state.isLoading || state.isSearching) && visibleFiles.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = headerExpandedHeight),
                contentAlignment = Alignment.Center,
            ) {
                AppCircularProgress()
            }
        }
    }

    // This is declared after the content so it draws above the scrolling items. It receives the
    // content height rather than the expanded slot height, and its collapse progress is in pixels.
    StoreMobileCollapsingHeader(
        collapseProgress = headerCollapseProgress,
        headerExpandedHeight = headerContentHeight,
        maxWidth = maxWidth,
        isTempZone = state.isTemp,
        isListView = state.isListView,
        selectionMode = state.isSelectionMode,
        sortMode = state.sortMode,
        onZoneSwitch = remember(onEvent) { { tempZone: Boolean -> onEvent(StoreContract.Event.SwitchZone(tempZone)) } },
        onUpload = onUpload,
        onCreateFolder = onCreateFolder,
        onOpenTreeSheet = remember(onEvent) { { onEvent(StoreContract.Event.OpenTreeSheet) } },
        onToggleViewMode = remember(onEvent) { { onEvent(StoreContract.Event.ToggleViewMode) } },
        onSortModeSelected = remember(onEvent) { { mode: SortMode -> onEvent(StoreContract.Event.SelectSortMode(mode)) } },
        onEnterSelectionMode = remember(onEvent) { { onEvent(StoreContract.Event.EnterSelectionMode) } },
        onExitSelectionMode = remember(onEvent) { { onEvent(StoreContract.Event.ExitSelectionMode) } },
        modifier = Modifier.align(Alignment.TopCenter),
    )

    // In selection mode the floating actions are left out, matching the fixed bar height reserved
    // above.
    if (!state.isSelectionMode) {
        BoxWithConstraints(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = AppSpacing.lg,
                    bottom = AppSpacing.lg + LocalAppBottomOverlayPadding.current,
                ),
        ) {
            StoreMobileRootContentBoxContent(
                isZoneSwitchEnabled = isZoneSwitchEnabled,
                onContentAction = onContentAction,
                onEvent = onEvent,
            )
        }
    }
}
