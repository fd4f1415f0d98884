/*
 * Runs a traffic purchase preview request and maps its outcome onto AppResult. A 2xx status gives
 * Success holding the status code, headers and decoded preview DTO. Any other status gives Failure
 * with the code and headers but no body. Any thrown Exception is logged to both loggers and
 * returned as AppResult.Exception.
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

suspend inline fun ApiClient.executePreviewPurchaseOrder(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<TrafficPurchaseApi.PreviewResponse>>, ApiResponse<Unit>> {
    return try {
        val httpResponse = executeRequest(apiRequest)
        val httpCode = httpResponse.status.value
        // Repeated header values are joined per name, so two values "a" and "b" become "a,b".
        val httpHeaders: Map<String, String> =
            httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
        if (httpResponse.status.isSuccess()) {
            val apiResponse =
                httpResponse.body<BusinessSession.ResponseDto<TrafficPurchaseApi.PreviewResponse>>()
            AppResult.Success(
                data = ApiResponse(httpCode, httpHeaders, apiResponse)
            )
        } else {
            // The error type is Unit, so the body is not read.
            AppResult.Failure(ApiResponse<Unit>(httpCode, httpHeaders, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // Records the method, the path and the failure time in epoch milliseconds.
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
