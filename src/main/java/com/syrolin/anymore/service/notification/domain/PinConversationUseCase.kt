package com.syrolin.anymore.service.notification.domain

import com.syrolin.lib.foundation.AppResult

class PinConversationUseCase(private val repository: Repository) {
    /**
     * enabled true pins the conversation and false unpins it.
     */
    suspend operator fun invoke(input: ConversationActionInput): AppResult<Unit, String> = repository.pinConversation(input)
}
