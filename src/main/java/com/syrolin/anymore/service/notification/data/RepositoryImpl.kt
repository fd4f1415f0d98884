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
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<NotificationApi.ConversationListResponse>, Unit>(
                "/api/notification/conversationList"
            )
        ).map { response ->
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
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<NotificationApi.MessageListResponse>, Unit>(
                "/api/notification/messageList",
                params = mapOf(
                    "conversation_id" to conversationId,
                    "before_id" to beforeId,
                    "limit" to limit.coerceIn(1, 100)
                )
            )
        ).map { response ->
            response.toDomain() ?: NotificationMessagePage(emptyList(), false, 0L)
        }
    }

    override suspend fun markConversationRead(conversationId: Long): AppResult<Unit, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<Unit>, Unit>(
                "/api/notification/markConversationRead",
                body = NotificationApi.MarkReadRequest(conversationId)
            )
        ).map { }
    }

    override suspend fun getUnreadSummary(): AppResult<UnreadSummary, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<NotificationApi.UnreadSummaryResponse>, Unit>(
                "/api/notification/unreadSummary"
            )
        ).map { response ->
            response.toDomain() ?: UnreadSummary(0, emptyList())
        }
    }

    override suspend fun pinConversation(input: ConversationActionInput): AppResult<Unit, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<Unit>, Unit>(
                "/api/notification/pinConversation",
                body = input.toPinRequest()
            )
        ).map { }
    }

    override suspend fun muteConversation(input: ConversationActionInput): AppResult<Unit, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<Unit>, Unit>(
                "/api/notification/muteConversation",
                body = input.toMuteRequest()
            )
        ).map { }
    }

    override suspend fun deleteConversation(conversationId: Long): AppResult<Unit, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<Unit>, Unit>(
                "/api/notification/deleteConversation",
                body = NotificationApi.DeleteConversationRequest(conversationId)
            )
        ).map { }
    }
}
