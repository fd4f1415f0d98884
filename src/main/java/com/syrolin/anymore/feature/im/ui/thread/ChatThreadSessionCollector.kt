/*
 * Finds the session whose key matches the view model's sessionKey in each emitted list and merges
 * it through withSession; null when none matches.
 */
package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.anymore.service.im.domain.ImSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ChatThreadSessionCollector<T>(
    private val vm: ChatThreadViewModel,
) : FlowCollector<List<ImSession>> {
    override suspend fun emit(value: List<ImSession>) {
        val s = value.firstOrNull { it.sessionKey == vm.sessionKey }
        vm._state.update { it.withSession(s) }
    }
}
