/*
 * Fetches the coupon count by delegating straight to the repository.
 */
package com.syrolin.anymore.service.coupon.domain

class GetCouponCountUseCase(private val repository: Repository) {
    suspend operator fun invoke() = repository.getCouponCount()
}
