/*
 * Fetches a captcha challenge from the backend, downloads its image, submits the user's answer and
 * stores the returned token. The id from getCaptchaInfo is what getCaptchaImage sends to fill in
 * the image bytes; submit returns just the token, which saveToken then writes to LightDatabase and
 * BusinessSession.
 */
package com.syrolin.anymore.feature.captcha.data

import com.syrolin.anymore.feature.captcha.domain.CaptchaInformation
import com.syrolin.anymore.feature.captcha.domain.Repository
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

class RepositoryImpl(
    private val apiClient: ApiClient
) : Repository {

    override suspend fun getCaptchaInfo(): AppResult<CaptchaInformation, Unit> {
        return BusinessSession.toSimpleUnwrapResult(
            response = apiClient.get<BusinessSession.ResponseDto<CaptchaDto>, Unit>("/captcha/generate")
        ).map { it.toCaptchaInformation() }
    }

    override suspend fun getCaptchaImage(captchaInformation: CaptchaInformation): AppResult<CaptchaInformation, Unit> {
        // A success with a null body still succeeds, carrying an empty byte array; a failure drops
        // its payload, and an exception keeps its throwable.
        return when (val result = apiClient.get<ByteArray, Unit>(
            path = "/captcha/getImage",
            params = mapOf("id" to captchaInformation.id),
        )) {
            is AppResult.Success -> AppResult.Success(captchaInformation.copy(imgByteArray = result.data?.body ?: byteArrayOf()))
            is AppResult.Failure -> AppResult.Failure()
            is AppResult.Exception -> AppResult.Exception(result.throwable)
        }
    }

    override suspend fun submit(
        id: String,
        targetCount: Int,
        targetMarkers: List<List<Int>>,
        behavioralState: String,
        behavioralTrajectory: String
    ): AppResult<String, String> {
        // Unlike getCaptchaInfo, this uses the standard unwrap, so the failure type is String;
        // only the token field of the response is kept.
        return BusinessSession.toStandardUnwrapResult(
            response = apiClient.post<BusinessSession.ResponseDto<SubmitResponseDto>, SubmitRequestBody>(
                path = "/captcha/submitAnswer",
                body = SubmitRequestBody(
                    id = id,
                    targetCount = targetCount,
                    targetMarkers = targetMarkers,
                    behavioralState = behavioralState,
                    behavioralTrajectory = behavioralTrajectory
                )
            )
        ).map { it.token }
    }

    /**
     * Both writes are plain assignments with no check on the token, so an empty string is stored
     * as given.
     */
    override suspend fun saveToken(token: String) {
        LightDatabase.captchaToken = token
        BusinessSession.captchaToken = token
    }
}
