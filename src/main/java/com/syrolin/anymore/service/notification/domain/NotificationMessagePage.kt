package com.syrolin.anymore.service.notification.domain

/** A page of messages, newest first; nextBeforeId asks for the page after it. */
data class NotificationMessagePage(
    val data: List<NotificationMessage>,
    val hasMore: Boolean,
    val nextBeforeId: Long,
)
