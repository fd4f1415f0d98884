/*
 * Gives the notifications view model the shape of a (Contract.Event) -> Unit function, forwarding
 * each event unchanged and keeping no state.
 */
package com.syrolin.anymore.feature.messages

import com.syrolin.anymore.feature.messages.ui.notifications.Contract
import com.syrolin.anymore.feature.messages.ui.notifications.ViewModel

/**
 * forwards UiEvents to [ViewModel.onEvent].
 */
internal class MessagesNavigatorEventRef2(private val receiver: ViewModel) : (Contract.Event) -> Unit {
    override fun invoke(event: Contract.Event) = receiver.onEvent(event)
}
