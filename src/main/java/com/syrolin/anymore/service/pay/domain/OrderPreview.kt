package com.syrolin.anymore.service.pay.domain

/**
 * Pre-payment preview: shows what the user will be charged before they
 * commit.
 */
data class OrderPreview(
    val orderType: String,
    val productName: String,
    val originalAmount: Double,
    val couponAmount: Double,
    val walletAmount: Double,
    val actualAmount: Double,
    val walletBalance: Double,
    val couponInvalidMessage: String?,
)
