/*
 * Sends a collection-detail request through the ApiClient and sorts the outcome into three
 * AppResult cases. A 2xx reply becomes Success holding the decoded business envelope, and any
 * other status becomes Failure with only status and headers. A thrown exception is logged to two
 * sinks and returned as Exception.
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

suspend fun ApiClient.getCollectionDetailResult(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<DiscoveryCollectionDetailApi.Response>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        // Each header name maps to one string, with repeated values comma-joined, so Cache-Control
        // values "no-cache" and "no-store" become "no-cache,no-store".
        val headerMap = response.headers.entries()
            .associate { (key, values) -> key to values.joinToString(",") }
        // Ktor's isSuccess accepts only codes 200 to 299, so a 304 or 404 goes to Failure.
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    status = response.status.value,
                    headers = headerMap,
                    body = response.body<BusinessSession.ResponseDto<DiscoveryCollectionDetailApi.Response>>(),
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
        // Reached on request errors and also when body decoding throws, so a malformed 2xx payload
        // ends here rather than in Success.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, exception)
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = exception,
            timestampMillis = Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(exception)
    }
}
