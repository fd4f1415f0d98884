/*
 * Looks up an order's status by order number and returns the repository's result unchanged.
 */
package com.syrolin.anymore.service.pay.domain

import com.syrolin.lib.foundation.AppResult

class GetOrderStatusUseCase(
    private val repository: PayRepository,
) {
    suspend operator fun invoke(orderNo: String): AppResult<OrderStatus, String> {
        return repository.getOrderStatus(orderNo)
    }
}
