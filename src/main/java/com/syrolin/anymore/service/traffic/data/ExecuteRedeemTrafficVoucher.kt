/*
 * Redeems a traffic voucher through ApiClient and sorts the result into three AppResult cases. On
 * a 2xx status the body is decoded as a redeem DTO and returned in Success with the status code
 * and headers. A non-2xx status returns Failure carrying only the code and headers. Thrown
 * exceptions are logged and wrapped instead of thrown.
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

suspend inline fun ApiClient.executeRedeemTrafficVoucher(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<TrafficVoucherApi.RedeemResponse>>, ApiResponse<Unit>> {
    return try {
        val httpResponse = executeRequest(apiRequest)
        val httpCode = httpResponse.status.value
        val httpHeaders: Map<String, String> =
            httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
        if (httpResponse.status.isSuccess()) {
            val apiResponse =
                httpResponse.body<BusinessSession.ResponseDto<TrafficVoucherApi.RedeemResponse>>()
            AppResult.Success(
                data = ApiResponse(httpCode, httpHeaders, apiResponse)
            )
        } else {
            // The error type is Unit, so the body is not read.
            AppResult.Failure(ApiResponse<Unit>(httpCode, httpHeaders, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        // Exceptions thrown while sending the request or decoding the body are returned here
        // instead of reaching the caller.
        AppResult.Exception(e)
    }
}
