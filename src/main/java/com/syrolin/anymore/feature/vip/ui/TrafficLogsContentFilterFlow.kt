/*
 * Wraps an upstream Boolean flow so each collector receives values through
 * TrafficLogsContentFilterCollector, which means only true values ever reach it.
 */
package com.syrolin.anymore.feature.vip.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrafficLogsContentFilterFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrafficLogsContentFilterCollector(collector))
    }
}
