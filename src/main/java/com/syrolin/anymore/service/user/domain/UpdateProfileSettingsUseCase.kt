/*
 * Use case that sends a ProfileSettingsUpdate to Repository.updateProfileSettings and returns its
 * AppResult without any change or check.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class UpdateProfileSettingsUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(update: ProfileSettingsUpdate): AppResult<Unit, String> {
        return repository.updateProfileSettings(update)
    }
}
