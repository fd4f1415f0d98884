/*
 * Fetches the traffic voucher count, handing back the repository's AppResult without any change.
 */
package com.syrolin.anymore.service.traffic.domain

import com.syrolin.lib.foundation.AppResult

class GetTrafficVoucherCountUseCase(private val repository: Repository) {
    suspend operator fun invoke(): AppResult<TrafficVoucherCount, String> =
        repository.getTrafficVoucherCount()
}
