package com.syrolin.anymore.service.notification.domain

import com.syrolin.lib.foundation.AppResult

class GetUnreadSummaryUseCase(private val repository: Repository) {
    suspend operator fun invoke(): AppResult<UnreadSummary, String> {
        return when (val result = repository.getUnreadSummary()) {
            is AppResult.Success -> result
            is AppResult.Failure, is AppResult.Exception -> AppResult.Success(UnreadSummary(0, emptyList()))
        }
    }
}
