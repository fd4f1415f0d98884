/*
 * Passes the requested recharge amount to the repository and returns its order or error message
 * unchanged.
 */
package com.syrolin.anymore.service.wallet.domain

import com.syrolin.lib.foundation.AppResult

/**
 * Create recharge order use case
 */
class CreateRechargeOrderUseCase(private val repository: Repository) {
    suspend operator fun invoke(amount: Double): AppResult<RechargeOrder, String> {
        return repository.createRechargeOrder(amount)
    }
}
