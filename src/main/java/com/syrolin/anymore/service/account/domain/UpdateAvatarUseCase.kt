/*
 * Passes a file path straight to the repository's avatar update and returns its result unchanged.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class UpdateAvatarUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(filePath: String): AppResult<UpdateAvatarResult, String> =
        repository.updateAvatar(filePath)
}
