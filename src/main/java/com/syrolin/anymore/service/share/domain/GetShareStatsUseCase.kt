/*
 * Fetches a share's stats by id via Repository.getShareStats, passing the result straight through.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class GetShareStatsUseCase(private val repository: Repository) {
    suspend operator fun invoke(shareId: Long): AppResult<ShareStats, String> = repository.getShareStats(shareId)
}
