/*
 * Use case that passes a list of file ids to Repository.updateProfilePins and returns its
 * AppResult unchanged.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class UpdateProfilePinsUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(fileIds: List<Int>): AppResult<Unit, String> {
        return repository.updateProfilePins(fileIds)
    }
}
