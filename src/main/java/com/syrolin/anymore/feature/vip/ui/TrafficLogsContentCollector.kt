/*
 * Every Boolean emitted, true or false, becomes one LoadMoreTrafficLogs event passed to onEvent.
 */
package com.syrolin.anymore.feature.vip.ui

import kotlinx.coroutines.flow.FlowCollector

internal class TrafficLogsContentCollector(
    private val onEvent: (Contract.Event) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onEvent(Contract.Event.LoadMoreTrafficLogs)
    }
}
