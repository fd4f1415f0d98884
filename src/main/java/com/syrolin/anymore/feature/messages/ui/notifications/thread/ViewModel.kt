/*
 * Runs a notification conversation screen. onEvent turns navigation and link taps into one-off
 * effects on a shared flow, and turns loads into calls to loadMessages. loadMessages writes
 * loading flags, messages and errors into a single state flow. Pages of 20 are fetched with a
 * before-id cursor: a refresh resets the cursor and replaces the list, while loading more appends
 * to it. Only Load marks the conversation read, and only a successful mark is reported to
 * NotificationRefreshHub.
 */
package com.syrolin.anymore.feature.messages.ui.notifications.thread

import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.notification.NotificationRefreshHub
import com.syrolin.anymore.service.notification.domain.ListNotificationMessagesUseCase
import com.syrolin.anymore.service.notification.domain.MarkNotificationConversationReadUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ViewModel(
    conversationId: Long,
    title: String,
    avatarUrl: String,
    accountCode: String,
    accountDescription: String,
    private val listMessagesUseCase: ListNotificationMessagesUseCase,
    private val markConversationReadUseCase: MarkNotificationConversationReadUseCase,
) : androidx.lifecycle.ViewModel() {
    private val _state = MutableStateFlow(
        Contract.State(
            conversationId = conversationId,
            title = title,
            avatarUrl = avatarUrl,
            accountCode = accountCode,
            accountDescription = accountDescription,
        ),
    )
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    private val _effect = MutableSharedFlow<Contract.Effect>()
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    /**
     * Paging cursor for listMessagesUseCase. It is reset to 0 on refresh and overwritten after
     * each successful page, with 0 when the page is null.
     */
    private var nextBeforeId: Long = 0L

    fun onEvent(event: Contract.Event) {
        when (event) {
            Contract.Event.Load -> loadMessages(refresh = true, markRead = true)
            Contract.Event.Refresh -> loadMessages(refresh = true, markRead = false)
            Contract.Event.LoadMore -> loadMessages(refresh = false)
            Contract.Event.Back -> viewModelScope.launch { _effect.emit(Contract.Effect.NavigateBack) }
            is Contract.Event.ActionClick -> {
                // Whitespace-only urls emit no effect, and the trimmed url is the one that gets
                // opened.
                val url = event.url.trim()
                if (url.isNotEmpty()) {
                    viewModelScope.launch { _effect.emit(Contract.Effect.OpenDeepLink(url, event.ref)) }
                }
            }
        }
    }

    private fun loadMessages(refresh: Boolean, markRead: Boolean = false) {
        viewModelScope.launch {
            if (refresh) {
                nextBeforeId = 0L
                _state.update { it.copy(isLoading = true, errorMessage = null) }
                // Marking read finishes before the list request in the same coroutine. A failed
                // mark is ignored and loading still continues.
                if (markRead && markConversationReadUseCase.invoke(_state.value.conversationId) is AppResult.Success) {
                    NotificationRefreshHub.notifyConversationRead(_state.value.conversationId)
                }
            } else if (!_state.value.hasMore || _state.value.isLoadingMore) {
                return@launch
            } else {
                _state.update { it.copy(isLoadingMore = true) }
            }
            when (val result = listMessagesUseCase(_state.value.conversationId, nextBeforeId, 20)) {
                is AppResult.Success -> {
                    val page = result.data
                    // A null page yields no items.
                    val newItems = page?.data.orEmpty().map { it.toUi(_state.value.accountCode) }
                    nextBeforeId = page?.nextBeforeId ?: 0L
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            hasMore = page?.hasMore == true,
                            messages = (if (refresh) newItems else it.messages + newItems).distinctBy { message -> message.id },
                        )
                    }
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        errorMessage = result.error?.takeIf { error -> error.isNotBlank() }
                            ?.let { error -> Contract.UserMessage.RemoteError(error) }
                            ?: Contract.UserMessage.LoadMessagesFailed,
                    )
                }
                is AppResult.Exception -> _state.update {
                    // On an exception, messages and hasMore stay unchanged, so the list already
                    // loaded remains visible under the error.
                    it.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        errorMessage = Contract.UserMessage.LoadMessagesFailed,
                    )
                }
            }
        }
    }
}
