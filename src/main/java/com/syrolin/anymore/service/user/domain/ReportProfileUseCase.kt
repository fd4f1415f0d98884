/*
 * Use case that forwards a profile report to Repository.reportProfile and returns its AppResult
 * unchanged.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class ReportProfileUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: ProfileReportInput): AppResult<String, String> {
        return repository.reportProfile(input)
    }
}
