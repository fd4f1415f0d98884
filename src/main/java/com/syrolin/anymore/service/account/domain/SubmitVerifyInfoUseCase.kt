/*
 * Submits identity verification input through the repository and returns the resulting
 * IdentityStatus or its failure.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class SubmitVerifyInfoUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(input: VerifyInfoInput): AppResult<com.syrolin.anymore.service.account.domain.IdentityStatus, String> =
        repository.submitVerifyInfo(input)
}
