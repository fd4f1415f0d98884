/*
 * Fetches one page of traffic logs; by default it asks for page 1, 20 entries and a null type.
 */
package com.syrolin.anymore.service.traffic.domain

import com.syrolin.lib.foundation.AppResult

class GetTrafficLogsUseCase(private val repository: Repository) {
    suspend operator fun invoke(page: Int = 1, pageSize: Int = 20, type: String? = null): AppResult<TrafficLogPage, String> =
        repository.getTrafficLogs(page, pageSize, type)
}
