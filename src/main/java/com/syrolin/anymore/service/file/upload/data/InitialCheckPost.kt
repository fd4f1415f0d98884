/*
 * Sends one request and maps the outcome to AppResult: a 2xx status decodes a QuickCheckApi
 * response as Success, other statuses give Failure with only the code and headers, and thrown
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

internal suspend fun ApiClient.initialCheckPost(
    apiRequest: ApiRequest
): AppResult<
        ApiResponse<BusinessSession.ResponseDto<QuickCheckApi.Response>>,
        ApiResponse<Unit>
        > = try {
    val httpResponse = executeRequest(apiRequest)
    // Each header name keeps all of its values joined by commas, so the values a and b become
    // "a,b".
    val headers = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
    val code = httpResponse.status.value
    // A body decode error throws here and is caught below as Exception, not reported as Failure.
    if (httpResponse.status.isSuccess()) {
        val body = httpResponse.body<BusinessSession.ResponseDto<QuickCheckApi.Response>>()
        AppResult.Success(ApiResponse(code, headers, body))
    } else {
        // A Unit error body is not read from the response.
        val failureBody: Unit? = null
        AppResult.Failure(ApiResponse(code, headers, failureBody))
    }
} catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    // Each exception is logged with the method, path and current epoch milliseconds, then returned
    // rather than rethrown.
    ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
    AppResult.Exception(e)
}
