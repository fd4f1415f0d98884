/*
 * Holds a list of coupons together with a separately supplied count.
 */
package com.syrolin.anymore.service.coupon.domain

data class AvailableCoupons(
    val coupons: List<Coupon>,
    val count: Int
)
