/*
 * Requests a verification review through the repository, taking no input and returning the
 * resulting IdentityStatus.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class SubmitVerifyReviewUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(): AppResult<com.syrolin.anymore.service.account.domain.IdentityStatus, String> =
        repository.submitVerifyReview()
}
