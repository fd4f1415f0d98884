/*
 * Records an already-issued session token: it clears the previous record and then marks the new
 * token. A blank or whitespace-only token fails before the repository is touched.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class CompleteLoginSessionUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(sessionToken: String): AppResult<Unit, String> {
        if (sessionToken.isBlank()) {
            return AppResult.Failure("empty session token")
        }
        repository.clearRecord()
        repository.markRecord(sessionToken)
        return AppResult.Success(Unit)
    }
}
