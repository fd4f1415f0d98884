/*
 * Loads one coupon by its id through the repository, unchanged.
 */
package com.syrolin.anymore.service.coupon.domain

class GetCouponDetailUseCase(private val repository: Repository) {
    suspend operator fun invoke(id: Int) = repository.getCouponDetail(id)
}
