/*
 * Fetches one page of payment orders from the repository and passes the optional type and status
 * filters through unchanged.
 */
package com.syrolin.anymore.service.pay.domain

import com.syrolin.lib.foundation.AppResult

class GetOrderListUseCase(
    private val repository: PayRepository,
) {
    suspend operator fun invoke(
        page: Int = 1,
        type: String? = null,
        status: String? = null,
        pageSize: Int = 20,
    ): AppResult<List<PaymentOrderItem>, String> {
        return repository.getOrderList(
            page = page,
            type = type,
            status = status,
            pageSize = pageSize,
        )
    }
}
