/*
 * A cold flow: each collect call collects upstream anew through a fresh HistoryTabFilterCollector,
 * so the given collector receives only true values.
 */
package com.syrolin.anymore.feature.checkin.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HistoryTabFilterFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            HistoryTabFilterCollector(collector),
        )
    }
}
