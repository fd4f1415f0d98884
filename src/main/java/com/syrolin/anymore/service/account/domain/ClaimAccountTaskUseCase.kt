/*
 * Claims one task kind by delegating to the repository, which returns either the claim result or
 * an error string.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class ClaimAccountTaskUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(task: AccountTaskKind): AppResult<AccountTaskClaimResult, String> =
        repository.claimAccountTask(task)
}
