package com.syrolin.anymore.feature.im.ui.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ChatThreadFlagCollector2<T>(
    private val vm: ChatThreadViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // This flag tells whether older pages remain to load.
        vm._state.update { it.copy(canLoadOlder = value) }
    }
}
