/*
 * Fetches the HLS master response for a file and returns it as an AppResult. The first step runs
 * the request and flattens the headers. Then a 2xx status decodes the body into Success, and any
 * other status gives a body-less Failure. Any exception thrown along the way is written to AppLog
 * and ConfigScopeLogger before being wrapped as Exception.
 */
package com.syrolin.anymore.service.discovery.data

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

suspend fun ApiClient.getFileHlsMasterResult(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<DiscoveryFileApi.HlsMasterResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        // Multi-valued headers collapse into one comma-separated string per name, for example two
        // Vary entries "Accept" and "Origin" give "Accept,Origin".
        val headerMap = response.headers.entries()
            .associate { (key, values) -> key to values.joinToString(",") }
        // Only statuses 200 through 299 count as success, so a redirect such as 302 is returned as
        // Failure.
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    status = response.status.value,
                    headers = headerMap,
                    body = response.body<BusinessSession.ResponseDto<DiscoveryFileApi.HlsMasterResponse>>(),
                )
            )
        } else {
            // The error type is Unit, so the body is not read.
            AppResult.Failure(
                ApiResponse(
                    status = response.status.value,
                    headers = headerMap,
                    body = null,
                )
            )
        }
    } catch (exception: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, exception)
        // The timestamp is taken at catch time in epoch milliseconds, after AppLog has already
        // recorded the same path and exception.
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = exception,
            timestampMillis = Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(exception)
    }
}
