/*
 * Fetches the identity verification detail from the repository and passes its result through
 * unchanged.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class GetVerifyStatusUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<IdentityVerificationDetail, String> = repository.getVerifyStatus()
}
