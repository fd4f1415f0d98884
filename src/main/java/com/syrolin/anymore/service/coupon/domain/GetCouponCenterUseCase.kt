/*
 * Fetches the coupon center listing by delegating straight to the repository.
 */
package com.syrolin.anymore.service.coupon.domain

class GetCouponCenterUseCase(private val repository: Repository) {
    suspend operator fun invoke() = repository.getCouponCenter()
}
