package com.syrolin.anymore.service.notification.domain

import com.syrolin.lib.foundation.AppResult

class MuteConversationUseCase(private val repository: Repository) {
    /**
     * The whole input, including enabled, goes to the repository unchanged.
     */
    suspend operator fun invoke(input: ConversationActionInput): AppResult<Unit, String> = repository.muteConversation(input)
}
