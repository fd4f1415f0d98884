/*
 * Turns every Boolean it collects, true or false alike, into one LoadMoreHistory event passed to
 * onEvent.
 */
package com.syrolin.anymore.feature.checkin.ui

import kotlinx.coroutines.flow.FlowCollector

class HistoryLoadMoreCollector(
    private val onEvent: (Contract.Event) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onEvent.invoke(Contract.Event.LoadMoreHistory)
    }
}
