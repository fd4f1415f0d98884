/*
 * Forwards an impression for one impToken to the repository and returns its result unchanged.
 */
package com.syrolin.anymore.service.ad.domain

import com.syrolin.lib.foundation.AppResult

class ReportAdImpressionUseCase(private val repository: Repository) {
    suspend operator fun invoke(impToken: String): AppResult<Unit, String> = repository.impression(impToken)
}
