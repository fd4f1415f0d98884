/*
 * Delegates a profile update input straight to the repository and returns its result unchanged.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class UpdateProfileUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: ProfileUpdateInput): AppResult<UpdateProfileResult, String> =
        repository.updateProfile(input)
}
