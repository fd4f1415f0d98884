/*
 * Passes the requested slot codes straight to the repository and returns its result unchanged,
 * adding no logic.
 */
package com.syrolin.anymore.service.ad.domain

import com.syrolin.lib.foundation.AppResult

class FetchAdsUseCase(private val repository: Repository) {
    suspend operator fun invoke(slots: List<AdSlotCode>): AppResult<AdFetchResult, String> =
        repository.fetch(slots)
}
