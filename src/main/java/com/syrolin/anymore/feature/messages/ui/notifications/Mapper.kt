/*
 * Converts domain notification conversations into the UI row model and produces a copy of a row
 * with its unread count cleared.
 */
package com.syrolin.anymore.feature.messages.ui.notifications

import com.syrolin.anymore.feature.messages.ui.formatConversationTime
import com.syrolin.anymore.service.notification.domain.NotificationConversation

/**
 * A blank title falls back to the account code, so the row never shows an empty name. The time
 * text is formatted once here from lastMessageAt.
 */
internal fun NotificationConversation.toUi(): Contract.NotificationUi = Contract.NotificationUi(
    id = id,
    accountName = title.ifBlank { code },
    accountCode = code,
    avatarUrl = avatar,
    accountDescription = description,
    lastMessageBrief = lastMessageBrief,
    unreadCount = unreadCount,
    timeDisplay = formatConversationTime(lastMessageAt),
    pinned = pinned,
    muted = muted,
)

/** The row as it reads once opened: nothing left unread. */
internal fun Contract.NotificationUi.withMarkedRead(): Contract.NotificationUi = copy(unreadCount = 0)
