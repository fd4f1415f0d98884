/*
 * Supplies the conversation list ViewModel with the shared chat controller from ImWiring and the
 * labels captured by this factory.
 */
package com.syrolin.anymore.feature.im

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrolin.anymore.feature.im.ui.conversations.ConversationListViewModel
import com.syrolin.anymore.service.im.ImWiring
import kotlin.reflect.KClass

class ConversationListViewModelFactory(
    private val c2cLabel: String,
    private val connectionLabels: Map<String, String>,
) : ViewModelProvider.Factory {
    /**
     * Whatever class is requested, the result is a ConversationListViewModel, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return ConversationListViewModel(ImWiring.chatController, c2cLabel, connectionLabels) as T
    }
}
