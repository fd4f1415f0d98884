/*
 * Passes a mute or unmute request for one conversation, named by type and id, straight to the
 * repository and returns its result unchanged.
 */
package com.syrolin.anymore.service.im.domain

import com.syrolin.lib.foundation.AppResult

class MuteImConversationUseCase(private val repository: Repository) {
    suspend operator fun invoke(
        convType: Int,
        convId: String,
        muted: Boolean,
    ): AppResult<Unit, String> = repository.muteConversation(convType, convId, muted)
}
