/*
 * Collector half of HistoryTabFilterFlow; a false value ends here, and a true one is forwarded
 * with its emit awaited.
 */
package com.syrolin.anymore.feature.checkin.ui

import kotlinx.coroutines.flow.FlowCollector

class HistoryTabFilterCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    // 只向下游传递 true
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
