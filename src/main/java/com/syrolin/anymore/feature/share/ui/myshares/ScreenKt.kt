/*
 * Builds the rows of a lazy list for a share-listing screen from one state snapshot and sends
 * every user action back as a Contract.Event through the single onEvent callback. The compact flag
 * picks one of two header composables, and both receive the same toolbar lambda. After the header
 * comes exactly one of three things: a placeholder, an empty state, or the item cards followed by
 * an optional footer. Header and empty-state callbacks are wrapped in remember keyed on onEvent,
 * so they keep their identity across recompositions while onEvent is unchanged; per-card callbacks
 * are created fresh for each item.
 */
package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.CyberCyan
import com.syrolin.anymore.ui.theme.CyberTextMuted

// Fills the My Shares lazy list: the compact or desktop header (which hosts the toolbar),
// the loading placeholder or empty state, the share items and the footers.
private fun LazyListScope.buildMySharesListItems(
    compact: Boolean,
    uiState: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    statusOptions: List<String>,
) {
    // The toolbar is not a list item of its own; it is handed to the header.
    val toolbar: @Composable () -> Unit = {
        MySharesToolbar(
            isBatchMode = uiState.isBatchMode,
            allSelected = allCurrentPageSelected(uiState),
            hasItems = uiState.items.isNotEmpty(),
            selectedCount = uiState.selectedShareIds.size,
            isCancelling = uiState.isLoading || uiState.isBatchCancelling,
            onCancelBatchMode = remember(onEvent) { { onEvent(Contract.Event.CancelBatchMode) } },
            onToggleSelectAll = remember(onEvent) { { onEvent(Contract.Event.ToggleSelectAllCurrentPage) } },
            onCancelClick = remember(onEvent) { { onEvent(Contract.Event.RequestBatchCancel) } },
            onToggleBatchMode = remember(onEvent) { { onEvent(Contract.Event.ToggleBatchMode) } },
            onAccessClick = remember(onEvent) { { onEvent(Contract.Event.OpenAccessSheet) } },
            compact = compact,
        )
    }
    // Both branches add the header as the first item. The desktop header additionally receives
    // isLoading and an onReload callback, which sends the same Refresh event as onRefresh.
    if (compact) {
        item {
            MySharesCompactHeader(
                statusOptions = statusOptions,
                selectedStatus = uiState.selectedStatus,
                summary = uiState.summary,
                isSummaryLoading = uiState.isSummaryLoading,
                searchKeyword = uiState.searchKeyword,
                onStatusSelected = remember(onEvent) { { status -> onEvent(Contract.Event.StatusFilter(status)) } },
                onSearchKeywordChange = remember(onEvent) { { keyword -> onEvent(Contract.Event.SearchKeywordChange(keyword)) } },
                onRefresh = remember(onEvent) { { onEvent(Contract.Event.Refresh) } },
                onClearSearch = remember(onEvent) { { onEvent(Contract.Event.SearchKeywordChange("")) } },
                toolbar = toolbar,
                modifier = Modifier.padding(bottom = AppSpacing.xs),
            )
        }
    } else {
        item {
            MySharesDesktopHeader(
                statusOptions = statusOptions,
                selectedStatus = uiState.selectedStatus,
                summary = uiState.summary,
                isSummaryLoading = uiState.isSummaryLoading,
                searchKeyword = uiState.searchKeyword,
                isLoading = uiState.isLoading,
                onStatusSelected = remember(onEvent) { { status -> onEvent(Contract.Event.StatusFilter(status)) } },
                onSearchKeywordChange = remember(onEvent) { { keyword -> onEvent(Contract.Event.SearchKeywordChange(keyword)) } },
                onRefresh = remember(onEvent) { { onEvent(Contract.Event.Refresh) } },
                onClearSearch = remember(onEvent) { { onEvent(Contract.Event.SearchKeywordChange("")) } },
                onReload = remember(onEvent) { { onEvent(Contract.Event.Refresh) } },
                toolbar = toolbar,
                modifier = Modifier.padding(bottom = AppSpacing.xs),
            )
        }
    }
    when {
        // Checked before the empty case, so an empty list shown before the first page arrives gets
        // the placeholder rather than the empty state. A refresh while items are already present
        // keeps the cards on screen: with isLoading true and items non-empty, this condition is
        // false.
        !uiState.hasLoadedFirstPage || (uiState.isLoading && uiState.items.isEmpty()) -> {
            item { MySharesListPlaceholder() }
        }

        // Reached only once the first page has loaded and either loading has finished or the list
        // is empty while not loading. The result of hasActiveFilters is passed along with both the
        // create and clear-filters callbacks.
        uiState.items.isEmpty() -> {
            item {
                MySharesEmptyState(
                    hasActiveFilters = hasActiveFilters(uiState),
                    onCreateShare = remember(onEvent) { { onEvent(Contract.Event.CreateShareClick) } },
                    onClearFilters = remember(onEvent) { { onEvent(Contract.Event.ClearFilters) } },
                )
            }
        }

        else -> {
            // Rows are keyed by item.id, which lets animateItem follow rows when the list changes;
            // lazy list keys must be unique, so duplicate ids would fail at runtime. Selection and
            // per-item cancelling are looked up by shareId instead. While a batch cancel runs,
            // every card reports isCancelling, whatever is in cancellingShareIds.
            items(
                items = uiState.items,
                key = { item -> item.id },
            ) { item ->
                ShareItemCard(
                    item = item,
                    isBatchMode = uiState.isBatchMode,
                    isSelected = uiState.selectedShareIds.contains(item.shareId),
                    isCancelling = item.shareId in uiState.cancellingShareIds || uiState.isBatchCancelling,
                    compact = compact,
                    onToggleBatchMode = { onEvent(Contract.Event.ToggleBatchMode) },
                    onLongPress = { onEvent(Contract.Event.EnterBatchMode(item.shareId)) },
                    onClick = { onEvent(Contract.Event.ItemClick(item)) },
                    onCopyClick = { onEvent(Contract.Event.ItemCopyClick(item)) },
                    onCancelClick = { onEvent(Contract.Event.ItemCancelClick(item)) },
                    onSelectionChange = { selected ->
                        onEvent(Contract.Event.ToggleShareSelection(item.shareId, selected))
                    },
                    modifier = Modifier.animateItem().detectSwipeToCancel {
                        // The swipe gesture sends the same ItemCancelClick event as the card's
                        // cancel button, so both paths are handled identically downstream.
                        onEvent(Contract.Event.ItemCancelClick(item))
                    },
                )
            }
            when {
                // The footer check runs only when cards are shown. Loading-more takes precedence,
                // so the spinner replaces the end text even if hasMore is already false. When
                // hasMore is true and nothing is loading, no footer is added.
                uiState.isLoadingMore -> item {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Kept small, at a fixed 20dp with a thin 2dp stroke, so the footer row
                        // stays short beneath the cards.
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = CyberCyan,
                            strokeWidth = 2.dp,
                        )
                    }
                }

                // Shown only when no further page is available and no page load is in progress. It
                // is a fixed, centered, muted line of text rather than a list entry.
                !uiState.hasMore -> item {
                    Text(
                        text = "\u5df2\u7ecf\u5230\u5e95\u4e86",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppSpacing.xs),
                        style = MaterialTheme.typography.labelSmall,
                        color = CyberTextMuted,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
