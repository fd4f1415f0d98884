/*
 * Forwards a voucher code to the repository's check call and returns its AppResult as is.
 */
package com.syrolin.anymore.service.traffic.domain

import com.syrolin.lib.foundation.AppResult

class CheckTrafficVoucherCodeUseCase(private val repository: Repository) {
    suspend operator fun invoke(code: String): AppResult<TrafficVoucherCodeCheck, String> =
        repository.checkTrafficVoucherCode(code)
}
