/*
 * Performs a check-in by calling the repository's checkin and returning its reward or error
 * unchanged.
 */
package com.syrolin.anymore.service.checkin.domain

import com.syrolin.lib.foundation.AppResult

class PerformCheckinUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<CheckinReward, String> {
        return repository.checkin()
    }
}
