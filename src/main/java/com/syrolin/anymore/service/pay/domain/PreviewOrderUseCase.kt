/*
 * Passes an order preview request straight to the repository; any product, period, coupon or
 * wallet amount the caller omits is sent as null.
 */
package com.syrolin.anymore.service.pay.domain

import com.syrolin.lib.foundation.AppResult

class PreviewOrderUseCase(
    private val repository: PayRepository
) {
    suspend operator fun invoke(
        orderType: String,
        productId: Int? = null,
        periodType: String? = null,
        couponId: Int? = null,
        walletAmount: Double? = null
    ): AppResult<OrderPreview, String> = repository.previewOrder(
        orderType = orderType,
        productId = productId,
        periodType = periodType,
        couponId = couponId,
        walletAmount = walletAmount
    )
}
