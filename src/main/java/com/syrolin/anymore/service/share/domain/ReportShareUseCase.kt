/*
 * Sends a ShareReportInput to Repository.reportShare and passes back its Unit-or-error AppResult
 * unchanged.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class ReportShareUseCase(private val repository: Repository) {
    suspend operator fun invoke(input: ShareReportInput): AppResult<Unit, String> =
        repository.reportShare(input)
}
