/*
 * Redeems a voucher code by passing it to the repository and returning its result.
 */
package com.syrolin.anymore.service.traffic.domain

import com.syrolin.lib.foundation.AppResult

class RedeemTrafficVoucherUseCase(private val repository: Repository) {
    suspend operator fun invoke(code: String): AppResult<TrafficVoucherRedeemResult, String> =
        repository.redeemTrafficVoucher(code)
}
