/*
 * Runs the transfer-share request on an ApiClient and sorts the outcome into one of three
 * AppResult cases. A 2xx status gives Success with the decoded body. Any other status gives
 * Failure carrying only the status and headers. An Exception thrown by the request or by decoding
 * is logged to both loggers and returned as AppResult.Exception rather than rethrown.
 */
package com.syrolin.anymore.service.share.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlin.time.Clock

public suspend inline fun ApiClient.appTransferShare(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareAppApi.TransferResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        // Repeated headers are merged into one comma-joined value, so two values a and b under one
        // key become "a,b".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val code = response.status.value
        if (response.status.isSuccess()) {
            // A null decoded body fails this non-null cast, and the catch below turns that into
            // AppResult.Exception.
            val data = response.call.bodyNullable(typeInfo<BusinessSession.ResponseDto<ShareAppApi.TransferResponse>>()) as BusinessSession.ResponseDto<ShareAppApi.TransferResponse>
            AppResult.Success(ApiResponse(status = code, headers = headers, body = data))
        } else {
            // The error body type is Unit, so the response body is not read
            AppResult.Failure(ApiResponse(status = code, headers = headers, body = null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // This logger also gets the HTTP method name and the current time in epoch milliseconds.
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
