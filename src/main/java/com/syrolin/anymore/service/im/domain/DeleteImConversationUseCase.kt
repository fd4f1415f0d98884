/*
 * Passes a conversation's type and id to the repository for deletion and returns its result
 * unchanged.
 */
package com.syrolin.anymore.service.im.domain

import com.syrolin.lib.foundation.AppResult

/** 删除会话。 */
class DeleteImConversationUseCase(private val repository: Repository) {
    suspend operator fun invoke(convType: Int, convId: String): AppResult<Unit, String> =
        repository.deleteConversation(convType = convType, convId = convId)
}
