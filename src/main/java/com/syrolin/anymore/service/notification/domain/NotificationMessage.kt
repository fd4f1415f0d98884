package com.syrolin.anymore.service.notification.domain

/**
 * One notification; title, desc, cover and url come from its card payload. createdAt is in epoch
 * seconds.
 */
data class NotificationMessage(
    val id: Long,
    val conversationId: Long,
    val msgType: String,
    val content: String,
    val title: String?,
    val desc: String?,
    val cover: String?,
    val url: String?,
    val priority: Int,
    val createdAt: Long,
    val actions: List<NotificationAction>,
    val ref: NotificationMessageRef?,
)
