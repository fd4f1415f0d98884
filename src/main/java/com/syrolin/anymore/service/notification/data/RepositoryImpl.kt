package com.syrolin.anymore.service.notification.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.notification.domain.ConversationActionInput
import com.syrolin.anymore.service.notification.domain.NotificationConversation
import com.syrolin.anymore.service.notification.domain.NotificationMessagePage
import com.syrolin.anymore.service.notification.domain.Repository
import com.syrolin.anymore.service.notification.domain.UnreadSummary
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

class RepositoryImpl(
    private val apiClient: ApiClient
) : Repository {
    override suspend fun listConversations(): AppResult<List<NotificationConversation>, String> {
        // The call runs with BusinessSession as receiver so that toStandardUnwrapResult resolves
        // in that scope.
        return with(BusinessSession) {
            apiClient.get<NotificationApi.ConversationListResponse>(
                "/api/notification/conversationList"
            ).toStandardUnwrapResult()
        }.map { response ->
            response.data.orEmpty().map { item -> item.toDomain() }
        }
    }

    /**
     * The limit is clamped to 1..100 before sending, so 0 becomes 1 and 500 becomes 100.
     */
    override suspend fun listMessages(
        conversationId: Long,
        beforeId: Long,
        limit: Int
    ): AppResult<NotificationMessagePage, String> {
        return with(BusinessSession) {
            apiClient.get<NotificationApi.MessageListResponse>(
                "/api/notification/messageList",
                query = mapOf(
                    "conversation_id" to conversationId,
                    "before_id" to beforeId,
                    "limit" to limit.coerceIn(1, 100)
                )
            ).toStandardUnwrapResult()
        }.map { response ->
            response.toDomain() ?: NotificationMessagePage(emptyList(), false, 0L)
        }
    }

    override suspend fun markConversationRead(conversationId: Long): AppResult<Unit, String> {
        return with(BusinessSession) {
            apiClient.post<Unit>(
                "/api/notification/markConversationRead",
                body = NotificationApi.MarkReadRequest(conversationId)
            ).toStandardUnwrapResult()
        }.map { }
    }

    override suspend fun getUnreadSummary(): AppResult<UnreadSummary, String> {
        return with(BusinessSession) {
            apiClient.get<NotificationApi.UnreadSummaryResponse>(
                "/api/notification/unreadSummary"
            ).toStandardUnwrapResult()
        }.map { response ->
            response.toDomain() ?: UnreadSummary(0, emptyList())
        }
    }

    override suspend fun pinConversation(input: ConversationActionInput): AppResult<Unit, String> {
        return with(BusinessSession) {
            apiClient.post<Unit>(
                "/api/notification/pinConversation",
                body = input.toPinRequest()
            ).toStandardUnwrapResult()
        }.map { }
    }

    override suspend fun muteConversation(input: ConversationActionInput): AppResult<Unit, String> {
        return with(BusinessSession) {
            apiClient.post<Unit>(
                "/api/notification/muteConversation",
                body = input.toMuteRequest()
            ).toStandardUnwrapResult()
        }.map { }
    }

    override suspend fun deleteConversation(conversationId: Long): AppResult<Unit, String> {
        return with(BusinessSession) {
            apiClient.post<Unit>(
                "/api/notification/deleteConversation",
                body = NotificationApi.DeleteConversationRequest(conversationId)
            ).toStandardUnwrapResult()
        }.map { }
    }
}
