/*
 * Collects a flow of strings and opens each emitted value as a bridge web sub-page through
 * MainSubPageNavigation. Emissions are handled one at a time, in emission order.
 */
package com.syrolin.anymore.feature.main

import com.syrolin.anymore.feature.main.navigation.MainSubPageNavigation
import kotlinx.coroutines.flow.FlowCollector

private class SubPageBridgeWebCollector(
    private val subPageNavigation: MainSubPageNavigation,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        subPageNavigation.openBridgeWeb(value)
    }
}
