package com.syrolin.anymore.service.notification.domain

import com.syrolin.lib.foundation.AppResult

class ListNotificationMessagesUseCase(private val repository: Repository) {
    /**
     * beforeId 0 and limit 20 are the defaults and go straight to the repository.
     */
    suspend operator fun invoke(conversationId: Long, beforeId: Long = 0L, limit: Int = 20): AppResult<NotificationMessagePage, String> =
        repository.listMessages(conversationId, beforeId, limit)
}
