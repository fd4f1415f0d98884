/*
 * Fetches traffic statistics and returns the repository's getTrafficStats result as it comes.
 */
package com.syrolin.anymore.service.traffic.domain

import com.syrolin.lib.foundation.AppResult

class GetTrafficStatsUseCase(private val repository: Repository) {
    suspend operator fun invoke(): AppResult<TrafficStats, String> =
        repository.getTrafficStats()
}
