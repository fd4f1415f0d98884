/*
 * Hands a share report input to the repository and returns its Unit-valued result.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class AppReportShareUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: AppReportShareInput): AppResult<Unit, String> = repository.appReportShare(input)
}
