/*
 * Runs the captcha flow on top of Repository. Invoking it fetches the challenge and then its
 * image. submit sends the answer along with behavioral data and stores the token when the answer
 * is accepted.
 */
package com.syrolin.anymore.feature.captcha.domain

import com.syrolin.anymore.service.risk.BehavioralInformation
import com.syrolin.lib.foundation.AppResult

class UseCase(
    private val repository: Repository
) {

    suspend operator fun invoke(): AppResult<CaptchaInformation, Unit> {
        val capInfo = repository.getCaptchaInfo()

        if (capInfo is AppResult.Success) {
            // A Success with null data falls through to a plain Failure, so callers never receive
            // an info result without an image fetch.
            return capInfo.data?.let { repository.getCaptchaImage(it) } ?: AppResult.Failure()
        } else {
            return AppResult.Failure()
        }
    }

    internal suspend fun submit(
        id: String,
        targetCount: Int,
        targetMarkers: List<List<Int>>,
        behavioralInformation: BehavioralInformation
    ): AppResult<String, String> {
        // Behavioral state is sent as its value together with the trajectory string.
        val result = repository.submit(
            id,
            targetCount,
            targetMarkers,
            behavioralInformation.state.value,
            behavioralInformation.trajectory
        )

        if (result is AppResult.Success) {
            // The token is saved only on Success; null data is saved as an empty string.
            repository.saveToken(result.data ?: "")
        }

        // The repository result is returned unchanged, whether it succeeded or failed.
        return result
    }
}
