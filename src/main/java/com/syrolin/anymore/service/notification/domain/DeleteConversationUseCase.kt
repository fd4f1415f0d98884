package com.syrolin.anymore.service.notification.domain

import com.syrolin.lib.foundation.AppResult

class DeleteConversationUseCase(private val repository: Repository) {
    /**
     * The repository result is returned unchanged, including its String failure.
     */
    suspend operator fun invoke(conversationId: Long): AppResult<Unit, String> = repository.deleteConversation(conversationId)
}
