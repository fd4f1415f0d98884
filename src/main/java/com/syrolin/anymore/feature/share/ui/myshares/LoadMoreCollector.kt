package com.syrolin.anymore.feature.share.ui.myshares

import kotlinx.coroutines.flow.FlowCollector

// Requests the next page when the flow emits true and more items can still be loaded.
internal class LoadMoreCollector(
    private val state: Contract.State,
    private val event: (Contract.Event) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Ignores true while a page is loading, when nothing more remains, or when no items exist
        // yet.
        if (value && state.hasMore && !state.isLoadingMore && state.items.isNotEmpty()) {
            event(Contract.Event.LoadMore)
        }
    }
}
