/*
 * Holds a created membership order's number, its breakdown of amounts and an optional expiry time.
 */
package com.syrolin.anymore.service.pay.domain

data class MembershipOrder(
    val orderNo: String,
    val originalAmount: Double,
    val couponAmount: Double,
    val walletAmount: Double,
    val actualAmount: Double,
    val expiredAt: Long?,
)
