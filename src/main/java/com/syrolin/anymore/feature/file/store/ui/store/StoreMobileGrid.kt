/*
 * Shows the store's files as a lazily paged grid of cards, two columns by default. It takes search
 * results in search mode and the folder list otherwise. Near the end of the list it sends
 * LoadMore, and it can add a top spacer, a zone notice banner and a loading footer, each spanning
 * the full row. Every card reads the shared StoreContract.State and reports user actions through
 * the single event callback. The one exception is a plain file tap outside selection and search,
 * which goes to onFileClick.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.created_at

import com.syrolin.anymore.ui.component.AppCard
import com.syrolin.anymore.ui.component.AppDownloadedCoverMarkBox
import com.syrolin.anymore.ui.component.AppCheckbox
import com.syrolin.anymore.ui.component.AppFileCoverIcon
import com.syrolin.anymore.ui.component.AppLoadingIndicator
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * A null onFileClick means plain file taps do nothing. A null showZoneNoticeBanner leaves the
 * choice to shouldShowZoneNotice(state).
 */
@Composable
fun StoreMobileFileGrid(
    state: StoreContract.State,
    event: (StoreContract.Event) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(AppSpacing.base),
    horizontalSpacing: Dp = AppSpacing.sm,
    verticalSpacing: Dp = AppSpacing.sm,
    onFileClick: ((StoreContract.FileCardState) -> Unit)? = null,
    gridState: LazyGridState = rememberLazyGridState(),
    columns: GridCells = GridCells.Fixed(2),
    topSpacerHeight: Dp = 0.dp,
    showZoneNoticeBanner: Boolean? = null,
) {
    val isTemp = state.isTemp
    // In search mode only searchResults are shown, even when fileList still holds items.
    val files = if (state.isSearchMode) state.searchResults else state.fileList

    // Ask for the next page once the last visible item is within 5 of the end
    val shouldLoadMore by remember {
        // derivedStateOf lets scrolling recompose this only when the boolean flips, not on every
        // layout pass.
        derivedStateOf {
            val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
            // With nothing visible, the index falls back to 0.
            val lastIndex = lastVisibleItem?.index ?: 0
            val totalItems = gridState.layoutInfo.totalItemsCount
            // totalItemsCount also counts the spacer, banner and loading footer. With 20 items
            // this turns true once index 15 is visible. With 3 items the threshold is -2, so a
            // short list asks for more at once. An empty grid never does.
            totalItems > 0 && lastIndex >= totalItems - 5
        }
    }

    // This runs when shouldLoadMore, hasMore or isLoadingMore changes, so a load that finishes
    // while the end is still in view asks for the next page.
    LaunchedEffect(shouldLoadMore, state.hasMore, state.isLoadingMore) {
        // The isLoadingMore guard stops repeat LoadMore events while a page is in flight, and
        // hasMore stops them at the end of the data.
        if (shouldLoadMore && state.hasMore && !state.isLoadingMore) {
            event(StoreContract.Event.LoadMore)
        }
    }

    LazyVerticalGrid(
        columns = columns,
        modifier = modifier.fillMaxSize(),
        state = gridState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)
    ) {
        // The spacer gets a fixed key and the full row span, so the first file row starts below it
        // at full width.
        if (topSpacerHeight > 0.dp) {
            item(key = "root_header_spacer", span = { GridItemSpan(maxLineSpan) }) {
                Spacer(Modifier.fillMaxWidth().height(topSpacerHeight))
            }
        }
        // An explicit true or false from the caller overrides the state-based check.
        val shouldShowZoneNotice = showZoneNoticeBanner ?: shouldShowZoneNotice(state)
        if (shouldShowZoneNotice) {
            item(key = "zone_notice", span = { GridItemSpan(maxLineSpan) }) {
                StoreZoneNoticeBanner(
                    isTemp = isTemp,
                    onDismiss = { event(StoreContract.Event.DismissZoneNotice) },
                )
            }
        }
        // Cards are keyed by id, so ids must be unique within the list, because lazy grids reject
        // duplicate keys.
        items(files, key = { it.id }) { file ->
            StoreMobileGridCard(
                file = file,
                state = state,
                event = event,
                onFileClick = { onFileClick?.invoke(file) },
            )
        }

        // The footer has no key and spans every column, so the indicator is centred under the last
        // row.
        if (state.isLoadingMore) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Box(Modifier.fillMaxWidth().padding(AppSpacing.base), contentAlignment = Alignment.Center) {
                    AppLoadingIndicator()
                }
            }
        }
    }
}

/**
 * Each card reads selection, search mode and renewWindowDays from the shared state, so any change
 * to those recomposes every visible card.
 */
@Composable
private fun StoreMobileGridCard(
    file: StoreContract.FileCardState,
    state: StoreContract.State,
    event: (StoreContract.Event) -> Unit,
    onFileClick: () -> Unit,
) {
    val colors = AppTheme.colors
    val isTemp = state.isTemp
    // A file counts as selected only while its id is in selectedFileIds.
    val isSelected = state.selectedFileIds.contains(file.id)
    val renewWindowDays = state.renewWindowDays

    // This one context drives both the downloaded mark on the cover and the overflow menu.
    val actionContext = rememberFileActionContext(file, renewWindowDays)

    // The fixed card height keeps cells in a row aligned, whatever the name length or footer.
    AppCard(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .height(StoreMobileMetrics.gridCardHeight),
        radius = 6.dp,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        if (state.isSelectionMode) {
                            event(StoreContract.Event.ToggleFileSelection(file.id))
                        } else if (file.isFolder && state.isSearchMode) {
                            event(StoreContract.Event.OpenSearchResult(file))
                        } else if (file.isFolder) {
                            event(StoreContract.Event.OpenFolder(file))
                        } else if (state.isSearchMode) {
                            event(StoreContract.Event.OpenSearchResult(file))
                        } else {
                            onFileClick()
                        }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The mark appears only on files, never on folders, and only when the action
                // context reports them downloaded.
                AppDownloadedCoverMarkBox(
                    showsMark = actionContext.isDownloaded && !file.isFolder,
                    markDiameter = 16.dp
                ) {
                    AppFileCoverIcon(
                        cover = file.cover,
                        fileName = file.name,
                        isDirectory = file.isFolder,
                        size = StoreMobileMetrics.gridIconSize,
                    )
                }
                // The name allows two lines before it is cut with an ellipsis.
                AppText(
                    text = file.name,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.xs),
                    style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // The weighted spacer takes the free height, pushing size and footer to the card's
                // bottom edge.
                Spacer(Modifier.weight(1f))
                AppText(
                    text = file.size,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.labelSmall,
                    color = colors.text.secondary,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                when (file) {
                    is StoreContract.FileCardState.Temp -> {
                        // A temp file outside search with expireTimestamp above 0 shows a red
                        // warning countdown. With a timestamp of 0 it falls through to the next
                        // branch, which draws nothing for files.
                        if (!state.isSearchMode && !file.isFolder && file.expireTimestamp > 0L) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                AppUiGlyphIcon(
                                    glyph = AppUiGlyph.Warning,
                                    size = 12.dp,
                                    tint = colors.fill.error,
                                )
                                AppText(
                                    text = formatRemainingTime(file.expireTimestamp),
                                    style = AppTheme.typography.labelSmall,
                                    color = colors.fill.error,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        } else if (!state.isSearchMode) {
                            // Temp folders outside search show the creation date, but only when it
                            // is not blank.
                            if (file.isFolder && file.createDate.isNotBlank()) {
                                AppText(
                                    text = stringResource(Res.string.created_at, file.createDate),
                                    modifier = Modifier.fillMaxWidth(),
                                    style = AppTheme.typography.labelSmall,
                                    color = colors.text.secondary,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    }
                    is StoreContract.FileCardState.Storage -> {
                        // Storage items, files and folders alike, show the creation date only
                        // outside search and only when it is non-blank. They never show a
                        // countdown.
                        if (!state.isSearchMode && file.createDate.isNotBlank()) {
                            AppText(
                                text = stringResource(Res.string.created_at, file.createDate),
                                modifier = Modifier.fillMaxWidth(),
                                style = AppTheme.typography.labelSmall,
                                color = colors.text.secondary,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            }

            // In selection mode the checkbox sends the same toggle event as a tap on the card, and
            // the overflow menu is hidden. Outside selection mode the menu takes the top-right
            // corner.
            if (state.isSelectionMode) {
                AppCheckbox(
                    checked = isSelected,
                    onCheckedChange = { event(StoreContract.Event.ToggleFileSelection(file.id)) },
                    modifier = Modifier.align(Alignment.TopStart)
                )
            } else {
                StoreFileOverflowMenu(
                    file = file,
                    actionContext = actionContext,
                    isTemp = isTemp,
                    event = event,
                    modifier = Modifier.align(Alignment.TopEnd),
                )
            }
        }
    }
}
