/*
 * Passes a byte amount, plus an optional coupon and wallet amount, to the repository to create a
 * purchase order.
 */
package com.syrolin.anymore.service.traffic.domain

import com.syrolin.lib.foundation.AppResult

class CreateTrafficPurchaseOrderUseCase(private val repository: Repository) {
    /**
     * Any omitted couponId or walletAmount is sent as null.
     */
    suspend operator fun invoke(
        trafficBytes: Long,
        couponId: Int? = null,
        walletAmount: Double? = null,
    ): AppResult<TrafficPurchaseOrder, String> =
        repository.createPurchaseOrder(trafficBytes, couponId, walletAmount)
}
