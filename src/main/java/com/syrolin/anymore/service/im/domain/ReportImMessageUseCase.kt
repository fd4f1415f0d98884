/*
 * Sends a report about a conversation to the repository, passing each argument through by name.
 */
package com.syrolin.anymore.service.im.domain

import com.syrolin.lib.foundation.AppResult

class ReportImMessageUseCase(private val repository: Repository) {
    /**
     * The target uid, server message id and description are optional and default to null; the
     * String on success comes from the repository unchanged.
     */
    suspend operator fun invoke(
        convType: Int,
        convId: String,
        reason: String,
        targetUid: String? = null,
        serverMsgId: String? = null,
        description: String? = null,
    ): AppResult<String, String> = repository.reportMessage(
        convType = convType,
        convId = convId,
        reason = reason,
        targetUid = targetUid,
        serverMsgId = serverMsgId,
        description = description,
    )
}
