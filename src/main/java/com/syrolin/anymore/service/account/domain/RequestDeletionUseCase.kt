/*
 * Forwards an account deletion request with its password to the repository, unchanged.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class RequestDeletionUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(password: String): AppResult<DeletionRequestResult, String> =
        repository.requestDeletion(password)
}
