/*
 * Defines the serializable shape of one order's status reply, with its amounts, status and
 * timestamps.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.Serializable

object OrderStatusApi {
    /**
     * Property names are used as the snake_case keys as written; fields with a null default may be
     * absent from the input when decoding.
     */
    @Serializable
    data class Response(
        val order_no: String,
        val order_type: String,
        val product_name: String,
        val product_desc: String? = null,
        val original_amount: Double,
        val coupon_amount: Double,
        val wallet_amount: Double,
        val actual_amount: Double,
        val status: String,
        val delivered: Int? = null,
        val pay_method: String? = null,
        val paid_at: Long? = null,
        val created_at: Long,
        val expired_at: Long? = null
    )
}
