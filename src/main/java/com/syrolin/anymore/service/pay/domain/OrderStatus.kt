/*
 * Holds one order's amounts, payment details and timestamps together with its status code and
 * delivery flag, which are tracked separately.
 */
package com.syrolin.anymore.service.pay.domain

/**
 * Order status snapshot.
 */
data class OrderStatus(
    val orderNo: String,
    val orderType: String,
    val productName: String,
    val productDesc: String?,
    val originalAmount: Double,
    val couponAmount: Double,
    val walletAmount: Double,
    val actualAmount: Double,
    val status: OrderStatusCode,
    val delivered: Boolean,
    val payMethod: String?,
    val paidAt: Long?,
    val createdAt: Long,
    val expiredAt: Long?,
) {
    /**
     * Only Paid counts, so a Refunded order reports false here even though its status is terminal.
     */
    val isPaid: Boolean get() = status == OrderStatusCode.Paid
    val isDelivered: Boolean get() = delivered
}
