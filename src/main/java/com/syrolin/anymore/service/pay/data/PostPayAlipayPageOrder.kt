/*
 * Does the same for page-payment orders: it sends the request, then returns Success with the
 * decoded body on a 2xx status. Any other status gives Failure with code and headers only. Any
 * exception is logged twice and returned as Exception.
 */
package com.syrolin.anymore.service.pay.data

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

suspend fun ApiClient.postPayAlipayPageOrder(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<PayAlipayPageApi.Response>>, ApiResponse<Unit>> {
    val responseHeaders = mutableMapOf<String, String>()
    return try {
        val response = executeRequest(apiRequest)
        // Values of a repeated header are joined with commas into one map entry, so the map holds
        // one string per header name.
        response.headers.entries().forEach {
            responseHeaders[it.key] = it.value.joinToString(",")
        }
        val rawCode = response.status.value
        if (response.status.isSuccess()) {
            val body = response.body<BusinessSession.ResponseDto<PayAlipayPageApi.Response>>()
            AppResult.Success(ApiResponse(rawCode, responseHeaders, body))
        } else {
            // The failure body type is Unit, so the body is not read.
            AppResult.Failure(ApiResponse(rawCode, responseHeaders, null))
        }
    } catch (e: Exception) {
        // This also catches body decoding errors from the success branch, which are logged under
        // the request path.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
