/*
 * Declares only data types with no logic: a State snapshot whose fields all have defaults, Event
 * values passed in, and Effect values passed out.
 */
package com.syrolin.anymore.feature.messages.ui.notifications.thread

object Contract {

    /**
     * With every default applied, a new State reports isLoading true, no messages, hasMore false
     * and a null errorMessage, which means no error is set.
     */
    data class State(
        val conversationId: Long = 0L,
        val title: String = "",
        val avatarUrl: String = "",
        val accountCode: String = "",
        val accountDescription: String = "",
        val isLoading: Boolean = true,
        val isLoadingMore: Boolean = false,
        val messages: List<MessageUi> = emptyList(),
        val hasMore: Boolean = false,
        val errorMessage: UserMessage? = null
    )

    /**
     * Being sealed, a when over UserMessage can list both objects and RemoteError exhaustively,
     * and only RemoteError carries its own text.
     */
    sealed interface UserMessage {
        data object LoadMessagesFailed : UserMessage
        data object DeepLinkFailed : UserMessage
        data class RemoteError(val text: String) : UserMessage
    }

    data class MessageUi(
        val id: Long,
        val msgType: String,
        val title: String,
        val body: String,
        val content: String,
        val coverUrl: String,
        val imageUrl: String,
        val priority: Int,
        val createdAt: Long,
        val timeDisplay: String,
        val actions: List<ActionUi>,
        val ref: MessageRefUi?
    )

    /**
     * MessageUi.ref may be null, so this pair is optional on messages and events alike.
     */
    data class MessageRefUi(
        val type: String,
        val id: String
    )

    data class ActionUi(
        val label: String,
        val url: String
    )

    sealed interface Event {
        data object Load : Event
        data object Refresh : Event
        data object LoadMore : Event
        data object Back : Event
        /**
         * ActionClick holds the same url and ref pair that OpenDeepLink declares.
         */
        data class ActionClick(val url: String, val ref: MessageRefUi?) : Event
    }

    sealed interface Effect {
        data object NavigateBack : Effect
        data class OpenDeepLink(val url: String, val ref: MessageRefUi?) : Effect
    }
}
