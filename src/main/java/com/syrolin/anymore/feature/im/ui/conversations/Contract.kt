package com.syrolin.anymore.feature.im.ui.conversations

/**
 * Contract for the chat list: State to render, Events from the UI and Effects for one-off
 * navigation.
 */
object Contract {
    /**
     * Loading starts true until the first session list arrives; a non-null pendingDelete asks to
     * confirm deleting that conversation.
     */
    data class State(
        val isBootstrapping: Boolean = true,
        val isRefreshing: Boolean = false,
        val sessions: List<SessionUi> = emptyList(),
        val connectionLabel: String = "",
        val connectionStateKey: String = "",
        val pendingDelete: SessionUi? = null,
        val errorMessage: String? = null,
    )

    data class SessionUi(
        val sessionKey: String,
        val peerUid: String,
        val title: String,
        val avatar: String,
        val preview: String,
        val timeLabel: String,
        val unread: Int,
        val muted: Boolean,
        val convTypeLabel: String,
    )

    sealed interface Event {
        data object Bootstrap : Event
        data object Refresh : Event
        data class SelectSession(val sessionKey: String) : Event
        data class ToggleMute(val session: SessionUi) : Event
        data class RequestDelete(val session: SessionUi) : Event
        data object ConfirmDelete : Event
        data object DismissDelete : Event
    }

    sealed interface Effect {
        data class OpenThread(val sessionKey: String, val title: String) : Effect
    }
}
