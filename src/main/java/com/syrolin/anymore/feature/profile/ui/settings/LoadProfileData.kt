/*
 * Starts the settings, stats and account loads as child coroutines of the given scope and returns
 * their three results together as a Triple, each AppResult kept separate.
 */
package com.syrolin.anymore.feature.profile.ui.settings

import com.syrolin.anymore.service.account.domain.AccountInfo
import com.syrolin.anymore.service.user.domain.ProfileSettings
import com.syrolin.anymore.service.user.domain.ProfileStats
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun loadProfileData(
    scope: CoroutineScope,
): Triple<
    AppResult<ProfileSettings, String>,
    AppResult<ProfileStats, String>,
    AppResult<AccountInfo, String>,
> {
    // The three requests run concurrently and are awaited in order.
    val settingsDeferred = scope.async { loadProfileSettings() }
    val statsDeferred = scope.async { loadProfileStats() }
    val accountDeferred = scope.async { loadAccountInfo() }
    // The total wait is about that of the slowest load, not the sum: loads taking 1s, 3s and 2s
    // finish in about 3s.
    return Triple(
        settingsDeferred.await(),
        statsDeferred.await(),
        accountDeferred.await(),
    )
}
