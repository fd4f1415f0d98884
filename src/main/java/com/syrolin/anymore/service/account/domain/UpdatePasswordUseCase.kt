/*
 * Hands the password input to the repository as is and returns its unit-or-error result.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class UpdatePasswordUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: UpdatePasswordInput): AppResult<Unit, String> =
        repository.updatePassword(input)
}
