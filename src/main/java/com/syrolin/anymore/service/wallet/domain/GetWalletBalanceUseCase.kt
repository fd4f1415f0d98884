/*
 * Returns the repository's wallet balance result, whether success or error message, without
 * changing it.
 */
package com.syrolin.anymore.service.wallet.domain

import com.syrolin.lib.foundation.AppResult

/**
 * Get wallet balance use case
 */
class GetWalletBalanceUseCase(private val repository: Repository) {
    suspend operator fun invoke(): AppResult<WalletBalance, String> {
        return repository.getBalance()
    }
}
