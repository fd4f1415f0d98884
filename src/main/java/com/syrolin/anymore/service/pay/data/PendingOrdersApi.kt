package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.Serializable

/**
 * 待支付订单列表 API。
 */
object PendingOrdersApi {
    /** 待支付订单摘要。 */
    @Serializable
    data class PendingOrderDto(
        val order_no: String,
        val order_type: String,
        val product_name: String,
        val actual_amount: Double,
        val expired_at: Long,
        val remaining_seconds: Int,
    )

    /** 待支付订单列表响应。 */
    @Serializable
    data class Response(
        val list: List<PendingOrderDto> = emptyList(),
        val count: Int = 0,
    )
}
