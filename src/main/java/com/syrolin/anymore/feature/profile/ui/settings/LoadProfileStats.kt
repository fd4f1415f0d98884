/*
 * Loads the profile stats through the use case held by UserWiring and returns its AppResult
 * unchanged.
 */
package com.syrolin.anymore.feature.profile.ui.settings

import com.syrolin.anymore.service.user.UserWiring
import com.syrolin.anymore.service.user.domain.ProfileStats
import com.syrolin.lib.foundation.AppResult

internal suspend fun loadProfileStats(): AppResult<ProfileStats, String> {
    return UserWiring.getProfileStatsUseCase.invoke()
}
