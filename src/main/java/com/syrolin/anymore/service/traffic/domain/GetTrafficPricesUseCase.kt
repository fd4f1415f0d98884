/*
 * Fetches traffic prices by calling the repository directly, with no arguments of its own.
 */
package com.syrolin.anymore.service.traffic.domain

import com.syrolin.lib.foundation.AppResult

class GetTrafficPricesUseCase(private val repository: Repository) {
    suspend operator fun invoke(): AppResult<TrafficPrices, String> =
        repository.getPrices()
}
