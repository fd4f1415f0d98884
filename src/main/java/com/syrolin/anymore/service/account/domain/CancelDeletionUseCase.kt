/*
 * Cancels a pending account deletion by delegating to the repository and returning its result
 * unchanged.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class CancelDeletionUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<Unit, String> = repository.cancelDeletion()
}
