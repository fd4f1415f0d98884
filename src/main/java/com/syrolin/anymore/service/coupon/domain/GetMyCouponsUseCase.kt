/*
 * Lists coupons a page at a time via the repository, defaulting to page 1, 20 per page, null
 * status.
 */
package com.syrolin.anymore.service.coupon.domain

import com.syrolin.lib.foundation.AppResult

class GetMyCouponsUseCase(private val repository: Repository) {
    suspend operator fun invoke(status: String? = null, page: Int = 1, pageSize: Int = 20): AppResult<CouponPage, String> =
        repository.listCoupons(status = status, page = page, pageSize = pageSize)
}
