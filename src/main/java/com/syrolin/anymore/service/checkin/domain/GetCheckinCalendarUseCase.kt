/*
 * Fetches the check-in calendar by delegating straight to the repository, returning its AppResult
 * as is.
 */
package com.syrolin.anymore.service.checkin.domain

import com.syrolin.lib.foundation.AppResult

class GetCheckinCalendarUseCase(private val repository: Repository) {
    suspend operator fun invoke(): AppResult<CheckinCalendar, String> = repository.getCalendar()
}
