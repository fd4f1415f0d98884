/*
 * Passes only true values on to the wrapped collector and drops false ones without forwarding
 * anything.
 */
package com.syrolin.anymore.feature.vip.ui

import kotlinx.coroutines.flow.FlowCollector

internal class TrafficLogsContentFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
