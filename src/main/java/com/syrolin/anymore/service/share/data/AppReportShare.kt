/*
 * Sends a share report request and maps its reply the same three ways: a 2xx status decodes a
 * business response with no payload, any other status yields a failure holding the status and
 * headers, and an exception is logged and returned as a value.
 */
package com.syrolin.anymore.service.share.data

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
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
public suspend inline fun ApiClient.executeAppReportShare(request: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<Unit>> = try {
    val rsp = executeRequest(request)
    val headers = rsp.headers.entries().associate { Pair(it.key, it.value.joinToString(",")) }
    val statusCode = rsp.status.value
    // Ktor counts only codes 200 to 299 as success, so a 302 status, for example, takes the
    // failure branch.
    if (rsp.status.isSuccess()) {
        val body = rsp.body<BusinessSession.ResponseDto<Unit>>()
        AppResult.Success(ApiResponse(statusCode, headers, body))
    } else {
        // Error bodies are typed as Unit, so they are not read.
        AppResult.Failure(ApiResponse<Unit>(statusCode, headers, null))
    }
} catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", request.path, e)
    // The epoch-millisecond timestamp is taken when the exception is caught, not when the request
    // began.
    ConfigScopeLogger.logApiException(
        request.method.name,
        request.path,
        e,
        Clock.System.now().toEpochMilliseconds(),
    )
    AppResult.Exception(e)
}
