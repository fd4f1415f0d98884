/*
 * Defines the serializable request and response shapes for an order preview: the request carries
 * an order type plus optional selections, and the response returns the priced amount breakdown.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.Serializable

// ===== 订单预览接口 =====

object PreviewOrderApi {

    /**
     * Every field except order_type defaults to null, so callers can leave it out.
     */
    @Serializable
    data class Request(
        val order_type: String,
        val product_id: Int? = null,
        val period_type: String? = null,
        val coupon_id: Int? = null,
        val wallet_amount: Double? = null,
    )

    /**
     * coupon_invalid_message falls back to null when the payload omits it.
     */
    @Serializable
    data class Response(
        val order_type: String,
        val product_name: String,
        val original_amount: Double,
        val coupon_amount: Double,
        val wallet_amount: Double,
        val actual_amount: Double,
        val wallet_balance: Double,
        val coupon_invalid_message: String? = null,
    )
}
