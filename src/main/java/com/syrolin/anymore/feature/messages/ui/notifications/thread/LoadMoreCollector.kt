/*
 * Flow collector that calls onLoadMore on each true emission, but only while state reports more
 * pages, no load in flight and a non-empty message list.
 */
package com.syrolin.anymore.feature.messages.ui.notifications.thread

import kotlinx.coroutines.flow.FlowCollector

private class LoadMoreCollector(
    private val state: Contract.State,
    private val onLoadMore: () -> Unit,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value && state.hasMore && !state.isLoadingMore && state.messages.isNotEmpty()) {
            onLoadMore()
        }
    }
}
