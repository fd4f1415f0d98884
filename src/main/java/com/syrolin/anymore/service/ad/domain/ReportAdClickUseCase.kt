/*
 * Forwards a click for one impToken to the repository's click call and returns its result as is.
 */
package com.syrolin.anymore.service.ad.domain

import com.syrolin.lib.foundation.AppResult

// 点击上报 use case（按 impToken 上报）
class ReportAdClickUseCase(private val repository: Repository) {
    suspend operator fun invoke(impToken: String): AppResult<Unit, String> = repository.click(impToken)
}
