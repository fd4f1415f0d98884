package com.syrolin.anymore.feature.messages

import androidx.compose.runtime.MutableState

import com.syrolin.anymore.feature.messages.ui.notifications.Contract

/**
 * Maps a [Contract.Effect] onto local UI state.
 */
private fun messagesEffectHandler(
    openNotificationThread: MutableState<Contract.NotificationUi?>,
    pendingMessage: MutableState<Contract.UserMessage?>,
): suspend (Contract.Effect) -> Unit = { effect ->
    when (effect) {
        is Contract.Effect.OpenThread -> openNotificationThread.value = effect.item
        is Contract.Effect.ShowMessage -> pendingMessage.value = effect.message
    }
}
