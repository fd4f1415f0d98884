package com.syrolin.anymore.service.notification.domain

import com.syrolin.lib.foundation.AppResult

/**
 * System notifications; every call returns an AppResult whose error side is a String message.
 */
interface Repository {
    suspend fun listConversations(): AppResult<List<NotificationConversation>, String>

    suspend fun listMessages(conversationId: Long, beforeId: Long, limit: Int): AppResult<NotificationMessagePage, String>

    suspend fun markConversationRead(conversationId: Long): AppResult<Unit, String>

    suspend fun getUnreadSummary(): AppResult<UnreadSummary, String>

    suspend fun pinConversation(input: ConversationActionInput): AppResult<Unit, String>

    suspend fun muteConversation(input: ConversationActionInput): AppResult<Unit, String>

    suspend fun deleteConversation(conversationId: Long): AppResult<Unit, String>
}
