package com.syrolin.anymore.service.notification.domain

/**
 * When enabled is omitted it is true, so the action is switched on.
 */
data class ConversationActionInput(val conversationId: Long, val enabled: Boolean = true)
