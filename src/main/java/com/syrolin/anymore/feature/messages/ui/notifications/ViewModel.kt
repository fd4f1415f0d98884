/*
 * Drives the notification conversation screen. The UI sends events to onEvent, and results come
 * back through two flows: a State snapshot the screen observes, and one-off effects such as
 * opening a thread or showing a message. Loading replaces the list or sets an error message. A
 * successful pin or mute reloads the whole list, while a successful delete only drops the row
 * locally. Both then call NotificationRefreshHub.refreshNow(true), and every failure becomes a
 * Contract.UserMessage.
 */
package com.syrolin.anymore.feature.messages.ui.notifications

import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.notification.NotificationRefreshHub
import com.syrolin.anymore.service.notification.domain.ConversationActionInput
import com.syrolin.anymore.service.notification.domain.DeleteConversationUseCase
import com.syrolin.anymore.service.notification.domain.ListNotificationConversationsUseCase
import com.syrolin.anymore.service.notification.domain.MuteConversationUseCase
import com.syrolin.anymore.service.notification.domain.PinConversationUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The notification conversation list: loads it, opens a conversation and pins, mutes or deletes
 * one. A change that moves the unread badge asks [NotificationRefreshHub] to sync.
 */
class ViewModel(
    private val listConversationsUseCase: ListNotificationConversationsUseCase,
    private val pinConversationUseCase: PinConversationUseCase,
    private val muteConversationUseCase: MuteConversationUseCase,
    private val deleteConversationUseCase: DeleteConversationUseCase,
) : androidx.lifecycle.ViewModel() {
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * tryEmit in onEvent depends on this buffer. Without it, tryEmit fails whenever the collector
     * isn't ready. Once 8 effects are waiting, it returns false and the effect is dropped. There
     * is no replay, so effects emitted while nothing collects are not kept.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>(extraBufferCapacity = 8)
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    fun onEvent(event: Contract.Event) {
        when (event) {
            // Load and Refresh differ only in the isRefreshing flag shown while the request runs.
            Contract.Event.Load -> load(refreshing = false)
            Contract.Event.Refresh -> load(refreshing = true)
            is Contract.Event.SelectConversation -> _effect.tryEmit(Contract.Effect.OpenThread(event.item))
            is Contract.Event.OpenMenu -> _state.update { it.copy(menuTargetId = event.conversationId) }
            Contract.Event.CloseMenu -> _state.update { it.copy(menuTargetId = null) }
            is Contract.Event.PinConversation -> act { pinConversationUseCase(ConversationActionInput(event.item.id, event.enabled)) }
            is Contract.Event.MuteConversation -> act { muteConversationUseCase(ConversationActionInput(event.item.id, event.enabled)) }
            is Contract.Event.DeleteConversation -> delete(event.item)
        }
    }

    private fun load(refreshing: Boolean) {
        viewModelScope.launch {
            // Only isRefreshing is raised before the call. Every outcome below clears both it and
            // isLoading.
            _state.update { it.copy(isRefreshing = refreshing) }
            when (val result = listConversationsUseCase()) {
                is AppResult.Success -> _state.update {
                    // A null list becomes empty. The new items replace the old ones, and any
                    // earlier error is cleared.
                    it.copy(isLoading = false, isRefreshing = false, errorMessage = null, items = result.data.orEmpty().map { c -> c.toUi() })
                }
                is AppResult.Failure -> _state.update {
                    // The items field is not touched here, so previously loaded rows stay visible
                    // beside the error.
                    it.copy(isLoading = false, isRefreshing = false, errorMessage = remoteOr(result.error, Contract.UserMessage.LoadNotificationsFailed))
                }
                is AppResult.Exception -> _state.update {
                    it.copy(isLoading = false, isRefreshing = false, errorMessage = Contract.UserMessage.LoadNotificationsFailed)
                }
            }
        }
    }

    /** Runs a pin or mute, then reloads the list, whose order and badge it may change. */
    private fun act(block: suspend () -> AppResult<Unit, String>) {
        // The menu closes immediately, whatever the outcome of the action.
        _state.update { it.copy(menuTargetId = null) }
        viewModelScope.launch {
            when (val result = block()) {
                is AppResult.Success -> {
                    // load launches its own coroutine, so refreshNow runs without waiting for the
                    // reload to finish.
                    load(refreshing = false)
                    NotificationRefreshHub.refreshNow(true)
                }
                is AppResult.Failure -> _effect.emit(Contract.Effect.ShowMessage(remoteOr(result.error, Contract.UserMessage.ActionFailed)))
                is AppResult.Exception -> _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.ActionFailed))
            }
        }
    }

    private fun delete(item: Contract.NotificationUi) {
        _state.update { it.copy(menuTargetId = null) }
        viewModelScope.launch {
            when (val result = deleteConversationUseCase(item.id)) {
                is AppResult.Success -> {
                    // The row is removed by id instead of reloading the list. If no row has that
                    // id, items stay unchanged.
                    _state.update { s -> s.copy(items = s.items.filterNot { it.id == item.id }) }
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.ConversationDeleted))
                    NotificationRefreshHub.refreshNow(true)
                }
                is AppResult.Failure -> _effect.emit(Contract.Effect.ShowMessage(remoteOr(result.error, Contract.UserMessage.DeleteFailed)))
                is AppResult.Exception -> _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.DeleteFailed))
            }
        }
    }

    /**
     * For example, null or "  " gives the fallback, while "Not allowed" gives RemoteError("Not
     * allowed").
     */
    private fun remoteOr(error: String?, fallback: Contract.UserMessage): Contract.UserMessage =
        error?.takeIf { it.isNotBlank() }?.let { Contract.UserMessage.RemoteError(it) } ?: fallback
}
