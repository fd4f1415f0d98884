/*
 * Sends the given request through the client and sorts the outcome into three results: a success
 * holding the decoded body for a 2xx status, a failure holding only status and headers for any
 * other status, or an exception result after the error is logged.
 */
package com.syrolin.anymore.service.coupon.data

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

suspend fun availableCouponsGet(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<CouponUserApi.AvailableResponse>>, ApiResponse<Unit>> =
    try {
        val response = client.executeRequest(apiRequest)
        // Multi-valued headers are flattened into one comma-joined string, so two values "a" and
        // "b" become "a,b".
        val responseHeaders = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val code = response.status.value
        if (response.status.isSuccess()) {
            // The body is decoded into the type set by the return signature; a decoding error is
            // thrown inside the try and ends in the catch below.
            AppResult.Success(
                ApiResponse(
                    status = code,
                    headers = responseHeaders,
                    body = response.body(),
                ),
            )
        } else {
            // The error type is Unit, so no body is read.
            AppResult.Failure(
                ApiResponse<Unit>(
                    status = code,
                    headers = responseHeaders,
                    body = null,
                ),
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // Records the method, the path and the current time in epoch milliseconds.
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
