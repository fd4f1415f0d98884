/*
 * Sends a batch coupon-receive request through the ApiClient and maps the result to one of three
 * AppResult branches: a 2xx status gives Success with the decoded body, any other status gives
 * Failure with only status and headers, and a thrown exception is logged and returned as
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

/**
 * 批量领券
 */
suspend fun ApiClient.batchReceiveCouponsPost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<CouponCenterApi.BatchReceiveResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        // Each header name keeps all its values joined by commas, so a header sent twice with
        // values a and b becomes "a,b".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val code = response.status.value
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    status = code,
                    headers = headers,
                    body = response.body<BusinessSession.ResponseDto<CouponCenterApi.BatchReceiveResponse>>()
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
        // Failures while decoding the success body also land here, because body() runs inside the
        // try.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
