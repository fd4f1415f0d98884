/*
 * Executes a single file-detail request and maps it onto an AppResult. Only 2xx responses are
 * decoded, into a detail response DTO. Other statuses return a Failure carrying status and
 * headers. Any exception raised while sending or decoding is logged to both loggers before being
 * wrapped.
 */
package com.syrolin.anymore.service.file.data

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

internal suspend inline fun getFileDetailInlined(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<FileDetailApi.Response>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(apiRequest)
        val headers = mutableMapOf<String, String>()
        // Multi-valued headers collapse to one comma-joined string per name.
        response.headers.entries().forEach { (key, values) ->
            headers[key] = values.joinToString(",")
        }
        val status = response.status.value
        if (response.status.isSuccess()) {
            // A decoding error here is caught below, so a malformed 2xx body becomes Exception
            // rather than Failure.
            val body = response.body<BusinessSession.ResponseDto<FileDetailApi.Response>>()
            AppResult.Success(ApiResponse(status, headers, body))
        } else {
            // The body slot is null because the error payload is not read.
            AppResult.Failure(ApiResponse(status, headers, null))
        }
    } catch (e: Exception) {
        AppLog.e(tag = "lib-api-core/ApiClient", message = apiRequest.path, throwable = e)
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
