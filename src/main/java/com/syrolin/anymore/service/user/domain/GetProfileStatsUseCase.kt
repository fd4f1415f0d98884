/*
 * Loads profile stats by delegating directly to the repository; failures arrive as strings.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class GetProfileStatsUseCase(private val repository: Repository) {
    suspend operator fun invoke(): AppResult<ProfileStats, String> = repository.getProfileStats()
}
