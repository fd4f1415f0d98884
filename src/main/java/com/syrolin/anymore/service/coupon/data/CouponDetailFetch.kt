/*
 * Runs one API request for a single coupon and turns the outcome into a three-way AppResult. A 2xx
 * status gives Success with the body decoded as a coupon ResponseDto. Any other status gives
 * Failure with only the status and headers. A thrown exception is logged and returned as
 * Exception.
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

suspend inline fun ApiClient.fetchCouponDetail(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<CouponItemDto>>, ApiResponse<Unit>> {
    try {
        val response = executeRequest(apiRequest)
        // Repeated header names are merged into one comma-joined string, e.g. two Set-Cookie
        // values "a" and "b" become "a,b".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value
        return if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    status = statusCode,
                    headers = headers,
                    body = response.call.body<BusinessSession.ResponseDto<CouponItemDto>>(),
                ),
            )
        } else {
            // The error body type is Unit, so the body is not read.
            AppResult.Failure(
                ApiResponse<Unit>(
                    status = statusCode,
                    headers = headers,
                    body = null,
                ),
            )
        }
    } catch (e: Exception) {
        // Failures while sending or decoding are logged and returned, not rethrown, so callers get
        // them as a value.
        AppLog.e("lib-api-core/ApiClient", "${apiRequest.path}", e)
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds(),
        )
        return AppResult.Exception(e)
    }
}
