/*
 * Pairs a received coupon's id with an optional full Coupon value.
 */
package com.syrolin.anymore.service.coupon.domain

data class CouponReceiveResult(
    val couponId: Int,
    val coupon: Coupon?
)
