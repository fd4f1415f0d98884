/*
 * Sends apiRequest and maps the outcome to AppResult: a 2xx status gives Success with a decoded
 * list-of-strings body, any other status gives Failure with a null body, and a caught Exception is
 * logged and returned as AppResult.Exception.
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

suspend fun ApiClient.cancelOrderPost(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<List<String>>>, ApiResponse<Unit>> {
    try {
        val response = executeRequest(apiRequest)

        // Repeated values for one header name are comma-joined, so "a" and "b" become "a,b".
        val headers = response.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
        val code = response.status.value

        if (response.status.isSuccess()) {
            // Decoding runs inside the try, so a body that cannot be deserialized ends as
            // AppResult.Exception, not Failure.
            val body = response.body<BusinessSession.ResponseDto<List<String>>>()
            return AppResult.Success(ApiResponse(code, headers, body))
        } else {
            // The error body type is Unit, so it is not read.
            return AppResult.Failure(ApiResponse(code, headers, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // Records the method name, path and current epoch milliseconds with the exception.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        return AppResult.Exception(e)
    }
}
