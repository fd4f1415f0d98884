/*
 * Requests a new EmbedTicket from the repository and returns the result unchanged.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class IssueEmbedTicketUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<EmbedTicket, String> = repository.issueEmbedTicket()
}
