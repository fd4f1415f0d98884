package com.syrolin.anymore.service.notification.domain

/** What a notification points at, e.g. type "share" and the share's id. */
data class NotificationMessageRef(val type: String, val id: String)
