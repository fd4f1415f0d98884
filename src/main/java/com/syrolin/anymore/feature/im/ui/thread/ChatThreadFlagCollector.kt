/*
 * Copies each emitted Boolean into the view model state's loadingOlder flag.
 */
package com.syrolin.anymore.feature.im.ui.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ChatThreadFlagCollector<T>(
    private val vm: ChatThreadViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        vm._state.update { it.copy(loadingOlder = value) }
    }
}
