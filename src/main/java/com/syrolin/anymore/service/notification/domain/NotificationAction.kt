package com.syrolin.anymore.service.notification.domain

/**
 * All three fields are plain strings and nothing here parses or checks them.
 */
data class NotificationAction(val label: String, val url: String, val style: String)
