/*
 * Holds the kotlinx.serialization data shapes for buying traffic packages: a price list with
 * options and GB tiers, a preview request and response, and an order request and response. The
 * preview and order requests carry the same three fields. Property names are snake_case and have
 * no @SerialName, so each one is used directly as its JSON key.
 */
package com.syrolin.anymore.service.traffic.data

import kotlinx.serialization.Serializable

/**
 * 流量包购买接口 DTO。
 */
object TrafficPurchaseApi {
    /** 某档价格 */
    @Serializable
    data class PriceOptionDto(
        val traffic: Long = 0L,
        val traffic_display: String = "",
        val label: String = "",
        val price: Double = 0.0,
    )

    /** GB 阶梯档位 */
    @Serializable
    data class PriceTierDto(
        val min_gb: Int = 0,
        val multiplier: Double = 1.0,
        val label: String = "",
        val discount_label: String = "",
    )

    /** 价格列表响应 */
    @Serializable
    data class PricesResponse(
        val unit_price: Double = 0.0,
        val unit_price_label: String = "",
        val options: List<PriceOptionDto> = emptyList(),
        val tiers: List<PriceTierDto> = emptyList(),
        val tiers_note: String = "",
    )

    /** 订单预览请求 */
    @Serializable
    data class PreviewRequest(
        val traffic: Long,
        val coupon_id: Int? = null,
        val wallet_amount: Double? = null,
    )

    /**
     * Order preview response: the price breakdown for a request. Every field has a default, so any
     * field missing from the JSON decodes as zero, empty text or null.
     */
    @Serializable
    data class PreviewResponse(
        val traffic: Long = 0L,
        val traffic_display: String = "",
        val original_amount: Double = 0.0,
        val coupon_amount: Double = 0.0,
        val wallet_amount: Double = 0.0,
        val actual_amount: Double = 0.0,
        val coupon_invalid_message: String? = null,
    )

    /** 下单请求 */
    @Serializable
    data class CreateRequest(
        val traffic: Long,
        val coupon_id: Int? = null,
        val wallet_amount: Double? = null,
    )

    /**
     * Order creation response. order_no is the only field without a default, so decoding fails
     * when the JSON lacks it; expired_at is null when absent.
     */
    @Serializable
    data class CreateResponse(
        val order_no: String,
        val original_amount: Double = 0.0,
        val coupon_amount: Double = 0.0,
        val wallet_amount: Double = 0.0,
        val actual_amount: Double = 0.0,
        val expired_at: Long? = null,
    )
}
