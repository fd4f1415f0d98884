/*
 * Records an order number with its original, coupon, wallet and actual amounts, and an expiry time
 * that may be null.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficPurchaseOrder(
    val orderNo: String,
    val originalAmount: Double,
    val couponAmount: Double,
    val walletAmount: Double,
    val actualAmount: Double,
    val expiredAt: Long?,
)
