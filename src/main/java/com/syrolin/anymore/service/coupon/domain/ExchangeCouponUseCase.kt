/*
 * Forwards a code to the repository's exchange call, returning its result unchanged.
 */
package com.syrolin.anymore.service.coupon.domain

class ExchangeCouponUseCase(private val repository: Repository) {
    suspend operator fun invoke(code: String) = repository.exchangeCoupon(code)
}
