/*
 * Pre-checks an exchange code with a single request and turns the HTTP outcome into an AppResult:
 * 2xx responses become Success carrying the decoded check response, other statuses become Failure
 * without a body, and exceptions become Exception after logging.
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

/**
 * 预校验兑换码
 */
suspend fun ApiClient.checkExchangeCodeGet(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<CouponExchangeApi.CheckResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val code = response.status.value
        // isSuccess accepts statuses 200 through 299, so a 304 or a 404 takes the Failure branch.
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    status = code,
                    headers = headers,
                    body = response.body<BusinessSession.ResponseDto<CouponExchangeApi.CheckResponse>>()
                )
            )
        } else {
            // The error body type is Unit, so no body is read
            AppResult.Failure(
                ApiResponse<Unit>(
                    status = code,
                    headers = headers,
                    body = null
                )
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The exception is recorded with the request method name, the path and the current time in
        // epoch milliseconds before it is wrapped.
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
