package com.syrolin.anymore.service.pay.domain

/** 待付款订单项 */
data class PendingOrder(
    val orderNo: String,
    val orderType: String,
    val productName: String,
    val actualAmount: Double,
    val expiredAt: Long,
    val remainingSeconds: Int
)
