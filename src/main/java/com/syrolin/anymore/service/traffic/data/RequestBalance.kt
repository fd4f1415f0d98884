/*
 * Sends a traffic balance request through the client and sorts the outcome into one of three
 * results. A 2xx status gives Success with the decoded response envelope. Any other status gives
 * Failure carrying only status and headers. A thrown exception is logged to two sinks and returned
 * as Exception.
 */
package com.syrolin.anymore.service.traffic.data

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

suspend fun ApiClient.requestBalance(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<TrafficBalanceApi.Response>>, ApiResponse<Unit>> = try {
    val response = executeRequest(apiRequest)
    // Multi-valued headers are flattened into a single comma-separated value.
    val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
    val status = response.status.value
    // isSuccess covers statuses 200 to 299, so a 404 takes the else branch.
    if (response.status.isSuccess()) {
        // Two different classes are compared here, so the test is false and the body is always
        // decoded; a decode error throws into the catch.
        val body = if (BusinessSession.ResponseDto::class == Unit::class) {
            null
        } else {
            response.call.body<BusinessSession.ResponseDto<TrafficBalanceApi.Response>>()
        }
        AppResult.Success(ApiResponse(status, headers, body))
    } else {
        // Unit compared with itself is true, so a failure never reads the error payload and its
        // body stays null.
        val body = if (Unit::class == Unit::class) null else response.call.body<Unit>()
        AppResult.Failure(ApiResponse(status, headers, body))
    }
} catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    // The exception is recorded with the request method, the path and the current time in epoch
    // milliseconds.
    ConfigScopeLogger.logApiException(
        apiRequest.method.name,
        apiRequest.path,
        e,
        Clock.System.now().toEpochMilliseconds(),
    )
    AppResult.Exception(e)
}
