/*
 * Posts a passkey login challenge request through the ApiClient and turns the outcome into a
 * three-way AppResult. A 2xx status gives Success with the decoded ResponseDto, any other status
 * gives Failure with no body, and a thrown exception is logged twice and returned as Exception.
 */
package com.syrolin.anymore.service.auth.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlin.time.Clock

internal suspend inline fun ApiClient.postPasskeyLoginChallenge(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<PasskeyLoginApi.ChallengeResponse>>, ApiResponse<Unit>> {
    return try {
        val response: HttpResponse = executeRequest(apiRequest)
        // Each header name maps to one string: values ["a", "b"] become "a,b", so repeated headers
        // are kept but can no longer be told apart from one value that contains a comma.
        val flattenedHeaders = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value

        if (response.status.isSuccess()) {
            // A Unit body type is never read from the response
            val body: BusinessSession.ResponseDto<PasskeyLoginApi.ChallengeResponse>? = if (
                BusinessSession.ResponseDto::class == Unit::class
            ) null else response.body<BusinessSession.ResponseDto<PasskeyLoginApi.ChallengeResponse>>()

            AppResult.Success(
                ApiResponse(
                    statusCode,
                    flattenedHeaders,
                    body
                )
            )
        } else {
            // Unit always equals itself, so the error body is never read and Failure always
            // carries a null body.
            val body: Unit? = if (
                Unit::class == Unit::class
            ) null else response.body<Unit>()

            AppResult.Failure(
                ApiResponse(
                    statusCode,
                    flattenedHeaders,
                    body
                )
            )
        }
    } catch (e: Exception) {
        // Decoding errors from the success branch also land here, so a malformed 2xx body becomes
        // Exception rather than Failure.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
