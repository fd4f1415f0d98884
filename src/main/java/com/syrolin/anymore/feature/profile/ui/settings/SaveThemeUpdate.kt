/*
 * Saves a new profile theme, then settles the view-model state. On success it clears the saving
 * flag and posts SaveSuccess. Any other result clears the flag, puts the previous theme back and
 * records the error from toSaveError.
 */
package com.syrolin.anymore.feature.profile.ui.settings

import com.syrolin.anymore.feature.profile.ui.settings.Contract.UserMessage
import com.syrolin.anymore.service.user.UserWiring
import com.syrolin.anymore.service.user.domain.ProfileSettingsUpdate
import com.syrolin.anymore.service.user.domain.ProfileTheme
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.update

internal suspend fun ProfileSettingsViewModel.saveThemeUpdate(
    theme: ProfileTheme,
    previous: ProfileTheme,
) {
    // Only theme is passed to the update, so every other field keeps the constructor's default.
    val result = UserWiring.updateProfileSettingsUseCase.invoke(
        ProfileSettingsUpdate(theme = theme),
    )
    // update reads the latest state when it applies, so changes made while the request ran are not
    // overwritten.
    _state.update { state ->
        when (result) {
            is AppResult.Success -> state.copy(isSaving = false, message = UserMessage.SaveSuccess)
            // On failure the previous theme is restored.
            else -> state.copy(
                isSaving = false,
                theme = previous,
                saveError = toSaveError(result),
            )
        }
    }
}
