/*
 * Types for a conversation notifications screen: a State snapshot, the user Events, one-time
 * Effects, user-facing messages, and the row model NotificationUi. State holds rows as
 * NotificationUi, and Effect and State both carry UserMessage values. OpenMenu's conversationId,
 * menuTargetId and NotificationUi.id share the Long type.
 */
package com.syrolin.anymore.feature.messages.ui.notifications

object Contract {
    /**
     * The defaults start in loading with no rows, no error and no menu target.
     */
    data class State(
        val isLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val items: List<NotificationUi> = emptyList(),
        val errorMessage: UserMessage? = null,
        val menuTargetId: Long? = null
    )

    sealed interface Event {
        data object Load : Event
        data object Refresh : Event
        data class SelectConversation(val item: NotificationUi) : Event
        data class OpenMenu(val conversationId: Long) : Event
        data object CloseMenu : Event
        /**
         * Pin and mute pass the requested value as enabled along with the whole row.
         */
        data class PinConversation(val item: NotificationUi, val enabled: Boolean) : Event
        data class MuteConversation(val item: NotificationUi, val enabled: Boolean) : Event
        data class DeleteConversation(val item: NotificationUi) : Event
    }

    sealed interface Effect {
        data class OpenThread(val item: NotificationUi) : Effect
        data class ShowMessage(val message: UserMessage) : Effect
    }

    sealed interface UserMessage {
        data object LoadNotificationsFailed : UserMessage
        data object ConversationDeleted : UserMessage
        data object DeleteFailed : UserMessage
        data object ActionFailed : UserMessage
        /**
         * RemoteError carries free text; the other cases carry no data.
         */
        data class RemoteError(val text: String) : UserMessage
    }

    data class NotificationUi(
        val id: Long,
        val accountName: String,
        val accountCode: String,
        val avatarUrl: String,
        val accountDescription: String,
        val lastMessageBrief: String,
        val unreadCount: Int,
        val timeDisplay: String,
        val pinned: Boolean,
        val muted: Boolean
    )
}
