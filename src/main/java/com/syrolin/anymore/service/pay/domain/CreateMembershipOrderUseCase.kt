/*
 * Creates a membership order by passing the plan, period, coupon and wallet amount straight to the
 * repository, then returns its MembershipOrder or String error as it is.
 */
package com.syrolin.anymore.service.pay.domain

import com.syrolin.lib.foundation.AppResult

class CreateMembershipOrderUseCase(
    private val repository: PayRepository,
) {
    suspend operator fun invoke(
        planId: Int,
        periodType: String,
        couponId: Int? = null,
        walletAmount: Double? = null,
    ): AppResult<MembershipOrder, String> {
        return repository.createMembershipOrder(
            planId = planId,
            periodType = periodType,
            couponId = couponId,
            walletAmount = walletAmount,
        )
    }
}
