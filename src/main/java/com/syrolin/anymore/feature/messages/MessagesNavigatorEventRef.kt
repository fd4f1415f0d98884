/*
 * Wraps a notifications view model as a plain function value, so any consumer expecting an event
 * callback can pass events straight through.
 */
package com.syrolin.anymore.feature.messages

import com.syrolin.anymore.feature.messages.ui.notifications.Contract
import com.syrolin.anymore.feature.messages.ui.notifications.ViewModel

/**
 * Forwards notification list events to [ViewModel.onEvent].
 */
internal class MessagesNavigatorEventRef(private val receiver: ViewModel) :
    (Contract.Event) -> Unit {
    override fun invoke(event: Contract.Event) = receiver.onEvent(event)
}
