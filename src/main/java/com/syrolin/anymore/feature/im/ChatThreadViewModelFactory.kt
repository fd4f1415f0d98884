/*
 * Builds the chat thread's ViewModel with the shared chat controller from ImWiring plus per-screen
 * values captured at construction. The same session key, title and messages are reused for every
 * instance this factory creates.
 */
package com.syrolin.anymore.feature.im

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.feature.im.ui.thread.ChatThreadViewModel
import com.syrolin.anymore.feature.im.ui.thread.ImSendRejectedMessages
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.im.domain.ImSendError
import kotlin.reflect.KClass

class ChatThreadViewModelFactory(
    private val sessionKey: String,
    private val title: String,
    private val sendErrorMessages: Map<ImSendError, String>,
    private val rejectedMessages: ImSendRejectedMessages,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and a ChatThreadViewModel is always returned. Because the generic
     * cast is unchecked, a request for another class fails only where the caller uses the result,
     * with a ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return ChatThreadViewModel(
            ImWiring.chatController,
            sessionKey,
            title,
            sendErrorMessages,
            rejectedMessages,
        ) as T
    }
}
