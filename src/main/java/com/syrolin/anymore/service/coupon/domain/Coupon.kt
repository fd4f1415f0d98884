/*
 * Holds one coupon as an immutable value that pairs raw figures such as discountValue, minAmount
 * and expiresAt with matching display strings.
 */
package com.syrolin.anymore.service.coupon.domain

/**
 * The reason, discountAmount and usedAt fields are nullable, so callers must handle a coupon where
 * these are absent.
 */
data class Coupon(
    val id: Int,
    val couponNo: String,
    val name: String,
    val description: String,
    val discountType: String,
    val discountValue: Double,
    val discountLabel: String,
    val minAmount: Double,
    val minAmountLabel: String,
    val maxDiscount: Double,
    val applicableType: String,
    val status: String,
    val canUse: Boolean,
    val reason: String?,
    val discountAmount: Double?,
    val expiresAt: Long,
    val expiresAtDisplay: String,
    val daysRemaining: Int,
    val receivedAt: Long,
    val usedAt: Long?
)
