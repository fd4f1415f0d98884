/*
 * Contract the use case calls; implementations turn the five check inputs into an
 * AppResult-wrapped CheckOutcome.
 */
package com.syrolin.anymore.service.client.release.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun check(
        releaseKey: String,
        currentVersion: String,
        buildNumber: Int,
        track: String,
        deviceId: String,
    ): AppResult<CheckOutcome, Unit>
}
