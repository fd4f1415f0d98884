/*
 * Holds kotlinx.serialization response shapes for coupon user calls; every field has a default, so
 * a field missing from the JSON decodes to an empty list or the stated number.
 */
package com.syrolin.anymore.service.coupon.data

import kotlinx.serialization.Serializable

object CouponUserApi {

    @Serializable
    data class ListResponse(
        val data: List<CouponItemDto> = emptyList(),
        val page: Int = 1,
        val page_size: Int = 20,
        val total: Int = 0
    )

    @Serializable
    data class AvailableResponse(
        val list: List<CouponItemDto> = emptyList(),
        val count: Int = 0
    )

    /**
     * Tallies coupons by status as available, used and expired counts.
     */
    @Serializable
    data class CountResponse(
        val available: Int = 0,
        val used: Int = 0,
        val expired: Int = 0
    )
}
