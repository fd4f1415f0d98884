/*
 * Passes paging and an optional type filter straight to the repository; the defaults are page 1,
 * 20 per page and no filter.
 */
package com.syrolin.anymore.service.wallet.domain

import com.syrolin.lib.foundation.AppResult

/**
 * List wallet logs use case
 */
class ListWalletLogsUseCase(private val repository: Repository) {
    suspend operator fun invoke(page: Int = 1, pageSize: Int = 20, type: String? = null): AppResult<WalletLogPage, String> {
        return repository.listLogs(page, pageSize, type)
    }
}
