/*
 * Every emitted message list goes through buildThreadRows, and the result replaces all thread rows
 * in the view model state.
 */
package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.anymore.service.im.domain.ImChatMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ChatThreadMessagesCollector<T>(
    private val vm: ChatThreadViewModel,
) : FlowCollector<List<ImChatMessage>> {
    override suspend fun emit(value: List<ImChatMessage>) {
        vm._state.update { it.copy(threadRows = buildThreadRows(value)) }
    }
}
