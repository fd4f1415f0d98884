/*
 * Wraps the repository's status lookup as an invokable use case, returning its result unchanged.
 */
package com.syrolin.anymore.service.checkin.domain

import com.syrolin.lib.foundation.AppResult

class GetCheckinStatusUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<CheckinStatus, String> {
        return repository.getStatus()
    }
}
