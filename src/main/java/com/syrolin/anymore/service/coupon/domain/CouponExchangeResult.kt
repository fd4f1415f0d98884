/*
 * Pairs an exchanged coupon's id with its Coupon, which may be null.
 */
package com.syrolin.anymore.service.coupon.domain

data class CouponExchangeResult(
    val couponId: Int,
    val coupon: Coupon?
)
