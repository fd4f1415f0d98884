/*
 * Asks the repository which coupons fit a given order type and amount.
 */
package com.syrolin.anymore.service.coupon.domain

class GetAvailableCouponsUseCase(private val repository: Repository) {
    suspend operator fun invoke(orderType: String, amount: Double) =
        repository.getAvailableCoupons(orderType, amount)
}
