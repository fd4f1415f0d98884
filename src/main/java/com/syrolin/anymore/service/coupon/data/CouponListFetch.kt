/*
 * Runs one API request for a coupon list and turns the outcome into a three-way AppResult. A 2xx
 * response is decoded into a ResponseDto wrapping CouponUserApi.ListResponse and returned as
 * Success. Other statuses return Failure with a null body. Any Exception, including a decoding
 * error, is logged to two sinks and returned.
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

suspend inline fun ApiClient.fetchCouponList(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<CouponUserApi.ListResponse>>, ApiResponse<Unit>> {
    try {
        val response = executeRequest(apiRequest)
        // A header may carry several values, and joining keeps one map entry per name, e.g.
        // "Accept" and "Origin" become "Accept,Origin".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value
        // isSuccess accepts 200 through 299 only, so a 304 and a 404 both end up in Failure.
        return if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    status = statusCode,
                    headers = headers,
                    body = response.call.body<BusinessSession.ResponseDto<CouponUserApi.ListResponse>>(),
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
