/*
 * Lets ViewModelProvider create a thread view model tied to one conversation; the captured values
 * are fixed for each factory instance, so showing a different conversation needs a new factory.
 */
package com.syrolin.anymore.feature.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.syrolin.anymore.service.notification.NotificationWiring
import com.syrolin.anymore.feature.messages.ui.notifications.thread.ViewModel as ThreadViewModel

import kotlin.reflect.KClass

/**
 * Binds the current conversation metadata and the shared [NotificationWiring] use cases into a
 * [ThreadViewModel].
 */
internal class ThreadViewModelFactory(
    private val conversationId: Long,
    private val title: String,
    private val avatarUrl: String,
    private val accountCode: String,
    private val accountDescription: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Only the exact thread view model class is accepted.
        if (modelClass != ThreadViewModel::class) {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
        }
        // Arguments are positional; swapping title, avatarUrl, accountCode or accountDescription
        // would still compile, since all are Strings, but mislabel the thread.
        return ThreadViewModel(
            conversationId,
            title,
            avatarUrl,
            accountCode,
            accountDescription,
            NotificationWiring.listMessagesUseCase,
            NotificationWiring.markConversationReadUseCase,
        ) as T
    }
}
