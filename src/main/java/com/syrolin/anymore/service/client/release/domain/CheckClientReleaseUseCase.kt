/*
 * Gives callers one invokable entry point that passes the release key, version, build number,
 * track and device id unchanged to the repository check.
 */
package com.syrolin.anymore.service.client.release.domain

import com.syrolin.lib.foundation.AppResult

class CheckClientReleaseUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(
        releaseKey: String,
        currentVersion: String,
        buildNumber: Int,
        track: String,
        deviceId: String,
    ): AppResult<CheckOutcome, Unit> {
        // The repository's result is returned as is, with no mapping.
        return repository.check(
            releaseKey = releaseKey,
            currentVersion = currentVersion,
            buildNumber = buildNumber,
            track = track,
            deviceId = deviceId,
        )
    }
}
