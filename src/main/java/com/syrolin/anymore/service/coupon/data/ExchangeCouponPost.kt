/*
 * Runs the supplied request and turns the response into a result: a 2xx status yields the body
 * decoded as a session response wrapping the exchange payload, another status yields a failure
 * with status and headers but no body, and a thrown exception is logged and wrapped.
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

suspend fun exchangeCouponPost(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<CouponExchangeApi.ExchangeResponse>>, ApiResponse<Unit>> =
    try {
        val response = client.executeRequest(apiRequest)
        // Each header name maps to its values joined with commas, so a header sent twice as "x"
        // and "y" reads "x,y".
        val responseHeaders = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val code = response.status.value
        if (response.status.isSuccess()) {
            // The body is read only here; if it cannot be decoded into the expected type, the
            // exception falls to the catch and the caller gets an exception result instead of a
            // success.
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
        // Both logs run before the exception result is built.
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
