package com.syrolin.anymore.service.pay.domain

/** 支付订单列表项（摘要信息） */
data class PaymentOrderItem(
    val orderNo: String,
    val orderType: String,
    val productName: String,
    val originalAmount: Double,
    val actualAmount: Double,
    val status: OrderStatusCode,
    val payChannel: String?,
    val payMethod: String?,
    val invoiceEligible: Boolean,
    val invoiceRequestStatus: String?,
    val createdAt: Long,
    val createdAtDisplay: String,
    val paidAt: Long?,
    val paidAtDisplay: String?
)
