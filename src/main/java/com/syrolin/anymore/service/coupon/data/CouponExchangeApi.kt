/*
 * Serializable request and response bodies for redeeming a coupon code, with snake_case property
 * names matching the JSON keys.
 */
package com.syrolin.anymore.service.coupon.data

import kotlinx.serialization.Serializable

/**
 * [优惠券兑换 API] 通过兑换码兑换优惠券的请求/响应模型。
 */
object CouponExchangeApi {

    @Serializable
    data class ExchangeRequest(val code: String)

    /**
     * A missing coupon_id decodes as 0 and a missing coupon as null.
     */
    @Serializable
    data class ExchangeResponse(
        val coupon_id: Int = 0,
        val coupon: CouponItemDto? = null,
    )

    /**
     * If the valid key is missing, it decodes as false.
     */
    @Serializable
    data class CheckResponse(
        val valid: Boolean = false,
        val template_name: String? = null,
        val discount_type: String? = null,
        val discount_value: Double? = null,
        val remaining_uses: Int? = null,
        val reason: String? = null,
    )
}
