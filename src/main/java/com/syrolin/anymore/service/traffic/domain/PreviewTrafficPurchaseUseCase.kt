/*
 * Asks the repository for a purchase preview, taking the same three inputs as the create-order use
 * case.
 */
package com.syrolin.anymore.service.traffic.domain

import com.syrolin.lib.foundation.AppResult

class PreviewTrafficPurchaseUseCase(private val repository: Repository) {
    /**
     * Any omitted couponId or walletAmount is sent as null.
     */
    suspend operator fun invoke(
        trafficBytes: Long,
        couponId: Int? = null,
        walletAmount: Double? = null,
    ): AppResult<TrafficPurchasePreview, String> =
        repository.previewPurchaseOrder(trafficBytes, couponId, walletAmount)
}
