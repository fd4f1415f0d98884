/*
 * Carries one page of Coupon values with its page, pageSize and total numbers.
 */
package com.syrolin.anymore.service.coupon.domain

data class CouponPage(
    val coupons: List<Coupon>,
    val page: Int,
    val pageSize: Int,
    val total: Int
)
