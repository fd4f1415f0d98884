/*
 * Converts notification API DTOs into domain models and turns conversation action input into pin
 * and mute requests. Missing nested objects become empty strings or nulls, and boolean toggles
 * become 1 or 0 flags for the request bodies.
 */
package com.syrolin.anymore.service.notification.data

import com.syrolin.anymore.service.notification.domain.ConversationActionInput
import com.syrolin.anymore.service.notification.domain.NotificationAction
import com.syrolin.anymore.service.notification.domain.NotificationConversation
import com.syrolin.anymore.service.notification.domain.NotificationMessage
import com.syrolin.anymore.service.notification.domain.NotificationMessagePage
import com.syrolin.anymore.service.notification.domain.NotificationMessageRef
import com.syrolin.anymore.service.notification.domain.UnreadSummary
import com.syrolin.anymore.service.notification.domain.UnreadSummaryItem

/**
 * A null system_account yields a blank title, code, avatar and description rather than a null
 * conversation.
 */
internal fun NotificationApi.ConversationDto.toDomain(): NotificationConversation =
    NotificationConversation(
        id = id,
        title = system_account?.name.orEmpty(),
        code = system_account?.code.orEmpty(),
        avatar = system_account?.avatar.orEmpty(),
        description = system_account?.description.orEmpty(),
        lastMessageBrief = last_message_brief,
        lastMessageAt = last_message_at,
        unreadCount = unread_count,
        pinned = pinned,
        muted = muted
    )

internal fun NotificationApi.MessageListResponse.toDomain(): NotificationMessagePage =
    NotificationMessagePage(
        data = data.map { it.toDomain() },
        hasMore = has_more,
        nextBeforeId = next_before_id
    )

/**
 * Payload fields stay nullable. Absent actions map to an empty list, and a ref with both fields
 * blank maps to null.
 */
internal fun NotificationApi.MessageDto.toDomain(): NotificationMessage =
    NotificationMessage(
        id = id,
        conversationId = conversation_id,
        msgType = msg_type,
        content = content,
        title = payload?.title,
        desc = payload?.desc,
        cover = payload?.cover,
        url = payload?.url,
        priority = priority,
        createdAt = created_at,
        actions = (payload?.actions.orEmpty()).map { action ->
            NotificationAction(label = action.label, url = action.url, style = action.style)
        },
        ref = payload?.ref?.toDomain()
    )

private fun NotificationApi.MessageRefDto.toDomain(): NotificationMessageRef? {
    // A ref is dropped only when type and id are both blank, and one non-blank field is enough to
    // keep it; for example, an empty type with id "42" still produces a ref.
    if (type.isBlank() && id.isBlank()) return null
    return NotificationMessageRef(type = type, id = id)
}

/**
 * Keeps the server total as given rather than summing the item counts.
 */
internal fun NotificationApi.UnreadSummaryResponse.toDomain(): UnreadSummary =
    UnreadSummary(
        total = total,
        items = items.map {
            UnreadSummaryItem(
                conversationId = it.conversation_id,
                unreadCount = it.unread_count
            )
        }
    )

/**
 * An enabled value of true becomes pinned = 1, and false becomes 0.
 */
internal fun ConversationActionInput.toPinRequest(): NotificationApi.PinConversationRequest =
    NotificationApi.PinConversationRequest(
        conversationId = conversationId,
        pinned = if (enabled) 1 else 0
    )

/**
 * Uses the same 1/0 encoding as the pin request, applied to muted.
 */
internal fun ConversationActionInput.toMuteRequest(): NotificationApi.MuteConversationRequest =
    NotificationApi.MuteConversationRequest(
        conversationId = conversationId,
        muted = if (enabled) 1 else 0
    )
