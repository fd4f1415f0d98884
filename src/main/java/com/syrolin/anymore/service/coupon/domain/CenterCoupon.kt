/*
 * Holds one coupon's data as immutable values, with no behavior beyond the equality, copy and
 * toString that a Kotlin data class generates.
 */
package com.syrolin.anymore.service.coupon.domain

/**
 * Numbers come paired with separate label strings, such as discountValue with discountLabel, and
 * nothing here keeps each pair in agreement.
 */
data class CenterCoupon(
    val id: Int,
    val name: String,
    val description: String,
    val type: String,
    val discountType: String,
    val discountValue: Double,
    val discountLabel: String,
    val minAmount: Double,
    val minAmountLabel: String,
    val applicableType: String,
    val remaining: String,
    val canReceive: Boolean,
    val receivedCount: Int,
    val perUserLimit: Int,
    val validType: String,
    val validDays: Int,
    val validEnd: Long?,
    val validLabel: String,
    val targetType: String,
    val receiveBlockCode: String?,
    val receiveBlockMessage: String?,
)
