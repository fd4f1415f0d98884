/*
 * Sends one request through executeRequest and maps the outcome to one of three AppResult cases. A
 * 2xx status gives Success with the decoded deletion-check body. Any other status gives Failure
 * with only code and headers. Any exception thrown while sending or decoding is logged twice and
 * returned as Exception.
 */
package com.syrolin.anymore.service.account.data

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

suspend fun ApiClient.getDeletionCheck(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<DeletionApi.CheckResponse>>, ApiResponse<Unit>> = try {
    val httpResponse: HttpResponse = executeRequest(apiRequest)
    // A header name sent with several values, such as "a" and "b", becomes one entry "a,b".
    val headers = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
    val code = httpResponse.status.value
    if (httpResponse.status.isSuccess()) {
        // A body that cannot be decoded throws here, so the caller gets Exception rather than
        // Failure.
        val body = httpResponse.body<BusinessSession.ResponseDto<DeletionApi.CheckResponse>>()
        AppResult.Success(ApiResponse(code, headers, body))
    } else {
        // The error type is Unit, so the body is not read
        val err: Unit? = null
        AppResult.Failure(ApiResponse(code, headers, err))
    }
} catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    // Records the HTTP method name, path and current epoch milliseconds with the exception.
    ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
    AppResult.Exception(e)
}
