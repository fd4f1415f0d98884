package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.Serializable

/**
 * 订单列表 API 数据类
 */
object OrderListApi {

    /**
     * 订单列表响应
     */
    @Serializable
    data class Response(
        val data: List<OrderItemDto> = emptyList(),
        val total: Int = 0,
        val page: Int = 1,
        val page_size: Int = 20
    )

    /**
     * 单条订单数据
     */
    @Serializable
    data class OrderItemDto(
        val order_no: String,
        val order_type: String,
        val product_name: String,
        val original_amount: Double,
        val actual_amount: Double,
        val status: String,
        val pay_channel: String? = null,
        val pay_method: String? = null,
        val invoice_eligible: Boolean = false,
        val invoice_request_status: String? = null,
        val created_at: Long,
        val created_at_display: String,
        val paid_at: Long? = null,
        val paid_at_display: String? = null
    )
}
