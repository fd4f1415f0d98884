/*
 * Loads the profile settings through the use case held by UserWiring and returns its AppResult
 * unchanged.
 */
package com.syrolin.anymore.feature.profile.ui.settings

import com.syrolin.anymore.service.user.UserWiring
import com.syrolin.anymore.service.user.domain.ProfileSettings
import com.syrolin.lib.foundation.AppResult

internal suspend fun loadProfileSettings(): AppResult<ProfileSettings, String> {
    return UserWiring.getProfileSettingsUseCase.invoke()
}
