/*
 * Fetches one page of check-in history from the repository, with a page size of ten unless given.
 */
package com.syrolin.anymore.service.checkin.domain

import com.syrolin.lib.foundation.AppResult

class GetCheckinHistoryUseCase(private val repository: Repository) {
    suspend operator fun invoke(page: Int, pageSize: Int = 10): AppResult<CheckinHistoryPage, String> =
        repository.getHistory(page, pageSize)
}
