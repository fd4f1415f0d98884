/*
 * Fetches the current DeletionCheck from the repository and returns its result unchanged.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class GetDeletionCheckUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<DeletionCheck, String> = repository.getDeletionCheck()
}
