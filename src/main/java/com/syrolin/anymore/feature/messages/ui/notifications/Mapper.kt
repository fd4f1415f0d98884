package com.syrolin.anymore.feature.messages.ui.notifications

import com.syrolin.anymore.feature.messages.ui.formatConversationTime
import com.syrolin.anymore.service.notification.domain.NotificationConversation

/**
 * A blank account name falls back to the raw account code, so the row is never left nameless. The
 * time is formatted to display text here.
 */
internal fun NotificationConversation.toUi(): Contract.NotificationUi = Contract.NotificationUi(
    id = id,
    accountName = accountName.ifBlank { accountCode },
    accountCode = accountCode,
    avatar = avatar,
    accountDescription = accountDescription,
    lastMessageBrief = lastMessageBrief,
    unreadCount = unreadCount,
    lastMessageAt = formatConversationTime(lastMessageAt),
    pinned = pinned,
    muted = muted,
)
