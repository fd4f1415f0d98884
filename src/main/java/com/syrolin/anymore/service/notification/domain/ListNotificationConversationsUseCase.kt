package com.syrolin.anymore.service.notification.domain

import com.syrolin.lib.foundation.AppResult

class ListNotificationConversationsUseCase(private val repository: Repository) {
    /**
     * The repository result is returned unchanged, Failure and Exception included.
     */
    suspend operator fun invoke(): AppResult<List<NotificationConversation>, String> = repository.listConversations()
}
