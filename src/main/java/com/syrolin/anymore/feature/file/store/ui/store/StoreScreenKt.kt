/*
 * Builds the Compose pieces of a file store screen: a search bar, a scrollable breadcrumb path, a
 * lazy file list that asks for more items near its end, and the content of file cards. The caller
 * owns all state. Values come in as StoreContract.State or card state, and user actions go back
 * out through callbacks or as StoreContract.Event values sent to event. StoreFileList shows either
 * the search results or the plain file list, depending on isSearchMode, and hands the rows to
 * storeFileListItems. StorageFileCard works out its click handler and action context, then hands
 * the card body to TempFileCardBody.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.clear
import anymore.feature_file_store.generated.resources.created_at
import anymore.feature_file_store.generated.resources.root_directory
import anymore.feature_file_store.generated.resources.search
import anymore.feature_file_store.generated.resources.search_placeholder
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCard
import com.syrolin.anymore.ui.component.AppDownloadedCoverMarkBox
import com.syrolin.anymore.ui.component.AppFileCoverIcon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppScanRowMetrics
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * The bar holds no state, and the caller owns the keyword. While isSearching is true, the search
 * button shows its loading look and is disabled, so it cannot start a second search while one is
 * running.
 */
@Composable
fun StoreSearchBar(
    keyword: String,
    isSearching: Boolean,
    onKeywordChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.sm),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppTextField(
            value = keyword,
            onValueChange = onKeywordChange,
            modifier = Modifier.weight(1f),
            placeholder = stringResource(Res.string.search_placeholder),
        )
        AppButton(
            text = stringResource(Res.string.search),
            onClick = onSearch,
            style = AppButtonStyle.Primary,
            size = AppButtonSize.Small,
            loading = isSearching,
            enabled = !isSearching,
        )
        // The clear button appears only when the keyword has some non-whitespace text, so a
        // keyword of three spaces hides it.
        if (keyword.isNotBlank()) {
            AppButton(
                text = stringResource(Res.string.clear),
                onClick = onClear,
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
            )
        }
    }
}
/**
 * Puts the path entries in one horizontally scrolling row, so a deep path scrolls sideways instead
 * of wrapping. The last entry is tinted with the primary color and set semi-bold as the current
 * location, and tapping any entry passes that entry's path to onNavigate.
 */
@Composable
fun StoreBreadcrumbBar(
    items: List<BreadcrumbItem>,
    onNavigate: (String) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppSpacing.base, vertical = AppSpacing.sm),
) {
    Row(
        modifier = modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A chevron goes before every entry except the first, so three entries get two chevrons.
        items.forEachIndexed { index, item ->
            if (index > 0) {
                AppUiGlyphIcon(
                    glyph = AppUiGlyph.ChevronRight,
                    tint = AppTheme.colors.text.muted,
                    size = 10.dp,
                )
            }
            AppText(
                // The root entry without its own label shows the localized root name
                text = if (item.path == "/" && item.label.isBlank()) {
                    stringResource(Res.string.root_directory)
                } else {
                    item.label
                },
                color = if (index == items.lastIndex) AppTheme.colors.theme.primary else AppTheme.colors.text.primary,
                style = AppTheme.typography.bodyMedium.copy(
                    fontWeight = if (index == items.lastIndex) FontWeight.SemiBold else FontWeight.Normal,
                ),
                modifier = Modifier.clickable(
                    onClick = remember(onNavigate, item) {
                        { onNavigate(item.path) }
                    },
                ),
            )
        }
    }
}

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
    // In grouped-card mode the rows are transparent and rowBackgroundColor is ignored. Otherwise a
    // null rowBackgroundColor falls back to the theme's card color.
    val rowBackground = if (groupedCard) {
        Color.Transparent
    } else {
        rowBackgroundColor ?: colors.screen.card
    }
    val radius = AppTheme.radius.md
    // searchResults holds whichever list is on screen: the search results in search mode, and the
    // normal file list otherwise.
    val searchResults = if (state.isSearchMode) state.searchResults else state.fileList
    val rowHorizontalPadding = AppScanRowMetrics.rowHorizontalPadding()
    // A non-null showZoneNoticeBanner from the caller wins. Null leaves the choice to
    // shouldShowZoneNotice(state).
    val showZone = showZoneNoticeBanner ?: shouldShowZoneNotice(state)

    // Load more once the last visible item is within five items of the end.
    val shouldLoadMore by remember {
        derivedStateOf {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            // Example: with 30 items, a last visible index of 25 gives 25 >= 25, which is true,
            // while index 24 gives false. An empty list gives false, even though the missing last
            // index defaults to 0.
            totalItemsCount > 0 && lastVisibleIndex >= totalItemsCount - 5
        }
    }

    // This effect reruns when shouldLoadMore, hasMore or isLoadingMore changes. A request goes
    // out only while no load is in flight, so no second request overlaps one already running.
    LaunchedEffect(shouldLoadMore, state.hasMore, state.isLoadingMore) {
        // Because isLoadingMore is a key, the effect runs again when a load finishes. If the list
        // is still near its end and hasMore is still true, it asks for the next page right away,
        // without waiting for more scrolling.
        if (shouldLoadMore && state.hasMore && !state.isLoadingMore) {
            event(StoreContract.Event.LoadMore)
        }
    }

    val scrollbarState = rememberStoreLazyListScrollbarState(listState)
    // The scrollbar shows only where the desktop scrollbar is enabled and the list can actually
    // scroll in at least one direction, so a list that fits on screen gets no scrollbar.
    val showScrollbar by remember {
        derivedStateOf {
            storeDesktopScrollbarEnabled() &&
                (listState.canScrollForward || listState.canScrollBackward)
        }
    }

    Box(modifier = modifier.fillMaxSize()) {
        // The end padding saves space for the scrollbar gutter only while the scrollbar shows, so
        // the rows never sit under it, and the list uses the full width otherwise.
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
        // The scrollbar is drawn after the list inside the same Box, so it sits on top of the list
        // in the saved gutter.
        StoreDesktopScrollbar(scrollbarState, showScrollbar)
    }
}

/**
 * This fixed height makes every grid cell the same size. StorageFileCard applies it only when
 * uniformGridCell is true.
 */
private val StoreGridUniformCellHeight = 164.dp

/**
 * Lays out a card's cover, name, size and status line inside the caller's Column. Only a file with
 * a local copy gets the downloaded mark, never a folder. In grid mode the name is limited to two
 * centered lines, and a weighted spacer pushes the rest to the bottom of the fixed-height cell.
 */
@Composable
internal fun ColumnScope.TempFileCardContent(
    temp: StoreContract.FileCardState.Temp,
    isSearchMode: Boolean,
    uniformGridCell: Boolean,
    hasLocalCopy: Boolean = false,
) {
    AppDownloadedCoverMarkBox(
        showsMark = hasLocalCopy && !temp.isFolder,
        markDiameter = 16.dp,
    ) {
        AppFileCoverIcon(
            cover = temp.cover,
            fileName = temp.name,
            isDirectory = temp.isFolder,
            size = 48.dp,
        )
    }
    AppText(
        text = temp.name,
        style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        maxLines = if (uniformGridCell) 2 else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
        textAlign = if (uniformGridCell) TextAlign.Center else TextAlign.Start,
        modifier = if (uniformGridCell) Modifier.fillMaxWidth() else Modifier,
    )
    if (uniformGridCell) {
        // The weighted spacer needs the ColumnScope receiver. It takes all the height left over in
        // the 164 dp cell, so the size and status lines sit at the bottom of the cell. In list
        // mode a small fixed gap is used instead.
        Spacer(Modifier.weight(1f))
    } else {
        Spacer(modifier = Modifier.height(AppSpacing.sm))
    }
    if (!temp.isFolder) {
        AppText(
            text = temp.size,
            style = AppTheme.typography.bodySmall,
        )
    }
    // The expiry warning appears only outside search mode, only for files, and only when the
    // timestamp is positive, so 0 shows nothing. Folders show a non-blank creation date instead,
    // again only outside search mode.
    if (!isSearchMode && !temp.isFolder && temp.expireTimestamp > 0) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppUiGlyphIcon(
                glyph = AppUiGlyph.Warning,
                tint = AppTheme.colors.fill.error,
                size = 14.dp,
            )
            AppText(
                text = formatRemainingTime(temp.expireTimestamp),
                color = AppTheme.colors.fill.error,
            )
        }
    } else if (!isSearchMode && temp.isFolder && temp.createDate.isNotBlank()) {
        AppText(
            text = stringResource(Res.string.created_at, temp.createDate),
            style = AppTheme.typography.labelSmall,
        )
    }
}

/**
 * storeFilePrimaryClick chooses what a tap does from the selection mode, the search mode and the
 * card state. rememberFileActionContext builds the file actions from the state and
 * renewWindowDays. Both are passed to TempFileCardBody, which draws the card body. In grid mode
 * the card takes the fixed cell height.
 */
@Composable
fun StorageFileCard(
    state: StoreContract.FileCardState.Storage,
    event: (StoreContract.Event) -> Unit,
    renewWindowDays: Int,
    isSearchMode: Boolean = false,
    isSelectionMode: Boolean = false,
    isSelected: Boolean = false,
    onFileClick: (() -> Unit)? = null,
    uniformGridCell: Boolean = false,
    enableContextMenu: Boolean = false,
) {
    // Wrapping onFileClick in a lambda always hands storeFilePrimaryClick a non-null function.
    // When the caller passes no onFileClick, calling that function does nothing.
    val onClick = storeFilePrimaryClick(isSelectionMode, isSearchMode, state, { onFileClick?.invoke() }, event)
    val context = rememberFileActionContext(state, renewWindowDays)

    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (uniformGridCell) Modifier.height(StoreGridUniformCellHeight) else Modifier),
        contentPadding = AppSpacing.md,
    ) {
        TempFileCardBody(isSelectionMode, enableContextMenu, state, event, onClick, context, isSearchMode, uniformGridCell, isSelected)
    }
}
