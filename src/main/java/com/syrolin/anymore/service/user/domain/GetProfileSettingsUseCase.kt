/*
 * Loads profile settings with no arguments and returns the repository's result unchanged, with
 * string errors.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class GetProfileSettingsUseCase(private val repository: Repository) {
    suspend operator fun invoke(): AppResult<ProfileSettings, String> =
        repository.getProfileSettings()
}
