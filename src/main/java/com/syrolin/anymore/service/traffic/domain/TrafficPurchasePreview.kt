/*
 * Previews a traffic purchase: the byte amount and its display text, the original, coupon, wallet
 * and actual amounts, and a coupon-invalid message that may be null.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficPurchasePreview(
    val trafficBytes: Long,
    val trafficDisplay: String,
    val originalAmount: Double,
    val couponAmount: Double,
    val walletAmount: Double,
    val actualAmount: Double,
    val couponInvalidMessage: String?,
)
