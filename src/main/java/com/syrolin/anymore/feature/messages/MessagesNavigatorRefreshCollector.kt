package com.syrolin.anymore.feature.messages

import androidx.compose.runtime.MutableIntState

import com.syrolin.anymore.feature.messages.ui.notifications.Contract
import com.syrolin.anymore.feature.messages.ui.notifications.ViewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * On each refresh signal, refreshes the notification list and bumps the thread refresh generation.
 */
private class MessagesNavigatorRefreshCollector(
    private val notificationViewModel: ViewModel,
    private val threadRefreshGeneration: MutableIntState,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        notificationViewModel.onEvent(Contract.Event.Refresh)
        // Incrementing gives each signal a distinct value, so observers of this state see a change
        // even though every emission is the same Unit.
        threadRefreshGeneration.intValue++
    }
}
