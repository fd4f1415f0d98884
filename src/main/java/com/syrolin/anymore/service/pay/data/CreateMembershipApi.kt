/*
 * Holds the kotlinx-serialization request and response bodies for creating a membership order,
 * with property names used as the wire field names.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.Serializable

object CreateMembershipApi {

    @Serializable
    data class Request(
        val plan_id: Int,
        val period_type: String,
        val coupon_id: Int? = null,
        val wallet_amount: Double? = null,
    )

    /**
     * Only order_no is required when decoding; a missing amount becomes 0.0 and a missing
     * expired_at becomes null.
     */
    @Serializable
    data class Response(
        val order_no: String,
        val original_amount: Double = 0.0,
        val coupon_amount: Double = 0.0,
        val wallet_amount: Double = 0.0,
        val actual_amount: Double = 0.0,
        val expired_at: Long? = null,
    )
}
