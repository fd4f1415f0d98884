/*
 * Forwards an ad close for one impToken to the repository and returns its result unchanged.
 */
package com.syrolin.anymore.service.ad.domain

import com.syrolin.lib.foundation.AppResult

class ReportAdCloseUseCase(private val repository: Repository) {
    suspend operator fun invoke(impToken: String): AppResult<Unit, String> = repository.close(impToken)
}
