/*
 * Fetches the traffic balance by handing straight off to the repository's getBalance.
 */
package com.syrolin.anymore.service.traffic.domain

import com.syrolin.lib.foundation.AppResult

class GetTrafficBalanceUseCase(private val repository: Repository) {
    suspend operator fun invoke(): AppResult<TrafficBalance, String> =
        repository.getBalance()
}
