package com.syrolin.anymore.service.notification.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The notification endpoints (/api/notification/...): system accounts' conversations and their
 * messages. Snake_case names are the wire keys; times are epoch seconds.
 */
@Suppress("PropertyName")
object NotificationApi {
    @Serializable
    data class SystemAccountDto(
        val name: String = "",
        val code: String = "",
        val avatar: String = "",
        val description: String = "",
    )

    @Serializable
    data class ConversationDto(
        val id: Long = 0,
        val system_account: SystemAccountDto? = null,
        val last_message_brief: String = "",
        val last_message_at: Long = 0,
        val unread_count: Int = 0,
        val pinned: Boolean = false,
        val muted: Boolean = false,
    )

    @Serializable
    data class ConversationListResponse(
        val data: List<ConversationDto>? = null,
    )

    @Serializable
    data class ActionDto(
        val label: String = "",
        val url: String = "",
        val style: String = "",
    )

    @Serializable
    data class MessageRefDto(
        val type: String = "",
        val id: String = "",
    )

    @Serializable
    data class PayloadDto(
        val title: String? = null,
        val desc: String? = null,
        val cover: String? = null,
        val url: String? = null,
        val actions: List<ActionDto>? = null,
        val ref: MessageRefDto? = null,
    )

    @Serializable
    data class MessageDto(
        val id: Long = 0,
        val conversation_id: Long = 0,
        val msg_type: String = "",
        val content: String = "",
        val payload: PayloadDto? = null,
        val priority: Int = 0,
        val created_at: Long = 0,
    )

    @Serializable
    data class MessageListResponse(
        val data: List<MessageDto> = emptyList(),
        val has_more: Boolean = false,
        val next_before_id: Long = 0,
    )

    @Serializable
    data class UnreadItemDto(
        val conversation_id: Long = 0,
        val unread_count: Int = 0,
    )

    @Serializable
    data class UnreadSummaryResponse(
        val total: Int = 0,
        val items: List<UnreadItemDto> = emptyList(),
    )

    @Serializable
    data class MarkReadRequest(@SerialName("conversation_id") val conversationId: Long)

    @Serializable
    data class DeleteConversationRequest(@SerialName("conversation_id") val conversationId: Long)

    @Serializable
    data class PinConversationRequest(@SerialName("conversation_id") val conversationId: Long, val pinned: Int)

    @Serializable
    data class MuteConversationRequest(@SerialName("conversation_id") val conversationId: Long, val muted: Int)
}
