/*
 * Forwards the template ids unchanged to Repository.batchReceiveCoupons and returns its result,
 * with failures typed as String.
 */
package com.syrolin.anymore.service.coupon.domain

import com.syrolin.lib.foundation.AppResult

class BatchReceiveCouponsUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(templateIds: List<Int>): AppResult<BatchReceiveSummary, String> {
        return repository.batchReceiveCoupons(templateIds)
    }
}
