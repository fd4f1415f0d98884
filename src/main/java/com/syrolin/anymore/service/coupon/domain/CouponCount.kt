/*
 * Holds three separate coupon tallies: available, used and expired.
 */
package com.syrolin.anymore.service.coupon.domain

data class CouponCount(
    val available: Int,
    val used: Int,
    val expired: Int
)
