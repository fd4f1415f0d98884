/*
 * Groups a list of CenterCoupon values with a separately stored count.
 */
package com.syrolin.anymore.service.coupon.domain

data class CouponCenter(
    val coupons: List<CenterCoupon>,
    val count: Int
)
