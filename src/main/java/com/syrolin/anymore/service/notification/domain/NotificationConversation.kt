package com.syrolin.anymore.service.notification.domain

/**
 * A system account's conversation; title, code, avatar and description are the account's.
 * lastMessageAt is in epoch seconds.
 */
data class NotificationConversation(
    val id: Long,
    val title: String,
    val code: String,
    val avatar: String,
    val description: String,
    val lastMessageBrief: String,
    val lastMessageAt: Long,
    val unreadCount: Int,
    val pinned: Boolean,
    val muted: Boolean,
)
