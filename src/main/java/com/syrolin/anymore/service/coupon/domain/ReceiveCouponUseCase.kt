/*
 * Passes a template id to the repository's receive call and returns its result.
 */
package com.syrolin.anymore.service.coupon.domain

class ReceiveCouponUseCase(private val repository: Repository) {
    suspend operator fun invoke(templateId: Int) = repository.receiveCoupon(templateId)
}
