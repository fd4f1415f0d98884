/*
 * Declares the suspending wallet operations that the use cases delegate to; each returns an
 * AppResult with a String error.
 */
package com.syrolin.anymore.service.wallet.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun getBalance(): AppResult<WalletBalance, String>
    suspend fun listLogs(page: Int = 1, pageSize: Int = 20, type: String? = null): AppResult<WalletLogPage, String>
    suspend fun createRechargeOrder(amount: Double): AppResult<RechargeOrder, String>
}
