package com.syrolin.anymore.service.notification.domain

import com.syrolin.lib.foundation.AppResult

class MarkNotificationConversationReadUseCase(private val repository: Repository) {
    /**
     * Repository errors reach the caller unchanged as a String failure.
     */
    suspend operator fun invoke(conversationId: Long): AppResult<Unit, String> = repository.markConversationRead(conversationId)
}
