/*
 * Submits a CreatorPhraseReportInput via Repository.reportCreatorPhrase; success carries only
 * Unit, so only a failure has content.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class ReportCreatorPhraseUseCase(private val repository: Repository) {
    suspend operator fun invoke(input: CreatorPhraseReportInput): AppResult<Unit, String> =
        repository.reportCreatorPhrase(input)
}
