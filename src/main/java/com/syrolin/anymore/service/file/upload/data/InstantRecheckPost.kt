/*
 * Runs one request and maps the outcome to AppResult: a 2xx status decodes a HashConfirmApi
 * response as Success, a non-2xx status gives Failure with the code and headers but no body, and
 * exceptions are logged and returned.
 */
package com.syrolin.anymore.service.file.upload.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult

import io.ktor.client.call.body
import io.ktor.http.isSuccess

import kotlin.time.Clock

internal suspend fun ApiClient.instantRecheckPost(
    apiRequest: ApiRequest
): AppResult<
        ApiResponse<BusinessSession.ResponseDto<HashConfirmApi.Response>>,
        ApiResponse<Unit>
        > = try {
    val httpResponse = executeRequest(apiRequest)
    // Multi-valued headers are flattened into one comma-joined string, so values x and y become
    // "x,y".
    val headers = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
    val code = httpResponse.status.value
    if (httpResponse.status.isSuccess()) {
        // If the body cannot be decoded into this type, the error lands in the catch as Exception.
        val body = httpResponse.body<BusinessSession.ResponseDto<HashConfirmApi.Response>>()
        AppResult.Success(ApiResponse(code, headers, body))
    } else {
        // A Unit error body is not read from the response.
        val failureBody: Unit? = null
        AppResult.Failure(ApiResponse(code, headers, failureBody))
    }
} catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    // Sending, receiving and decoding errors all reach this point and are returned as
    // AppResult.Exception after logging.
    ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
    AppResult.Exception(e)
}
