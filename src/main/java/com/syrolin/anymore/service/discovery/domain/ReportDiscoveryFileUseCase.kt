/*
 * Submits a file report through the repository and passes back its AppResult, whose success type
 * is String.
 */
package com.syrolin.anymore.service.discovery.domain

import com.syrolin.lib.foundation.AppResult

class ReportDiscoveryFileUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: DiscoveryFileReportInput): AppResult<String, String> =
        repository.reportFile(input = input)
}
