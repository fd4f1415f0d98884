/*
 * Cancels an order by its number and returns the repository's result unchanged, with any error
 * given as a String.
 */
package com.syrolin.anymore.service.pay.domain

import com.syrolin.lib.foundation.AppResult

class CancelOrderUseCase(
    private val repository: PayRepository,
) {
    suspend operator fun invoke(orderNo: String): AppResult<Unit, String> {
        return repository.cancelOrder(orderNo)
    }
}
