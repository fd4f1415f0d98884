/*
 * Turns the chat controller's sorted sessions and connection state into one UI state for a
 * conversation list, and routes user events to controller calls or one-shot navigation effects. A
 * collector started in init rebuilds the session list and connection label on every emission from
 * either flow, and also clears the bootstrapping and refreshing flags. Deletion takes two steps:
 * RequestDelete stores a pending session, and ConfirmDelete deletes it.
 */
package com.syrolin.anymore.feature.im.ui.conversations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.im.domain.ImChatController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConversationListViewModel(
    private val chatController: ImChatController,
    private val c2cLabel: String,
    private val connectionLabels: Map<String, String>,
) : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * The extra buffer lets emit return at once while up to 8 effects wait for slow collectors;
     * with no collector, an emitted effect is dropped because there is no replay.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>(extraBufferCapacity = 8)
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    init {
        viewModelScope.launch {
            // combine only emits once both flows have produced a value, so state stays at its
            // defaults until then.
            combine(chatController.sortedSessions, chatController.connectionState) { sessions, connection ->
                sessions to connection
            }.collect { (sessions, connection) ->
                _state.update {
                    it.copy(
                        isBootstrapping = false,
                        isRefreshing = false,
                        sessions = sessions.map { session -> session.toUi(c2cLabel) },
                        connectionLabel = connectionLabels[connection.toLabelKey()].orEmpty(),
                        connectionStateKey = connection.toLabelKey(),
                    )
                }
            }
        }
    }

    fun onEvent(event: Contract.Event) {
        when (event) {
            Contract.Event.Bootstrap -> bootstrap()
            Contract.Event.Refresh -> refresh()
            is Contract.Event.SelectSession -> openSession(event.sessionKey)
            is Contract.Event.ToggleMute -> toggleMute(event.session)
            is Contract.Event.RequestDelete -> _state.update { it.copy(pendingDelete = event.session) }
            Contract.Event.ConfirmDelete -> confirmDelete()
            Contract.Event.DismissDelete -> _state.update { it.copy(pendingDelete = null) }
        }
    }

    private fun bootstrap() {
        viewModelScope.launch {
            _state.update { it.copy(isBootstrapping = true) }
            chatController.bootstrap()
            // The collector in init may clear this flag earlier, whenever either flow emits.
            _state.update { it.copy(isBootstrapping = false) }
        }
    }

    private fun refresh() {
        viewModelScope.launch {
            _state.update { it.copy(isRefreshing = true) }
            try {
                chatController.loadConvList()
                chatController.syncInbox(true)
            } finally {
                _state.update { it.copy(isRefreshing = false) }
            }
        }
    }

    private fun openSession(sessionKey: String) {
        // The title is read from the current state before launching; an unknown key gives an empty
        // title.
        val title = _state.value.sessions.find { it.sessionKey == sessionKey }?.title.orEmpty()
        viewModelScope.launch {
            _effect.emit(Contract.Effect.OpenThread(sessionKey, title))
        }
    }

    private fun toggleMute(session: Contract.SessionUi) {
        viewModelScope.launch {
            // The new value inverts the muted flag of the passed snapshot, not a freshly read
            // state.
            chatController.setMuted(session.sessionKey, !session.muted)
        }
    }

    private fun confirmDelete() {
        val pending = _state.value.pendingDelete ?: return
        viewModelScope.launch {
            chatController.deleteSession(pending.sessionKey)
            // pendingDelete is cleared only after deleteSession returns normally.
            _state.update { it.copy(pendingDelete = null) }
        }
    }
}
