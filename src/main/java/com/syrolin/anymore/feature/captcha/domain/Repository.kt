/*
 * Contract for the captcha data source: fetching challenge details, attaching the image,
 * submitting an answer and storing the returned token.
 */
package com.syrolin.anymore.feature.captcha.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun getCaptchaInfo(): AppResult<CaptchaInformation, Unit>
    suspend fun getCaptchaImage(captchaInformation: CaptchaInformation): AppResult<CaptchaInformation, Unit>
    /**
     * Success carries a token string; the failure type is also a String.
     */
    suspend fun submit(
        id: String,
        targetCount: Int,
        targetMarkers: List<List<Int>>,
        behavioralState: String,
        behavioralTrajectory: String
    ): AppResult<String, String>

    suspend fun saveToken(token: String)
}
