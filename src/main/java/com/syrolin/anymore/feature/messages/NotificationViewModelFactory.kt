/*
 * Supplies ViewModelProvider with the notifications list view model, built from the list, pin,
 * mute and delete conversation use cases read from NotificationWiring when create is called.
 */
package com.syrolin.anymore.feature.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.syrolin.anymore.service.notification.NotificationWiring
import com.syrolin.anymore.feature.messages.ui.notifications.ViewModel as NotificationsViewModel

import kotlin.reflect.KClass

/**
 * Provides the notifications [NotificationsViewModel] from the shared [NotificationWiring].
 */
internal class NotificationViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Exact class match only: a subclass or any other view model type fails here, which is
        // what keeps the unchecked cast below correct.
        if (modelClass != NotificationsViewModel::class) {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
        }
        return NotificationsViewModel(
            NotificationWiring.listConversationsUseCase,
            NotificationWiring.pinConversationUseCase,
            NotificationWiring.muteConversationUseCase,
            NotificationWiring.deleteConversationUseCase,
        ) as T
    }
}
