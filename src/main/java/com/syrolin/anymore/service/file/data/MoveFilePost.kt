/*
 * Sends a move-file request through the ApiClient and maps the outcome to one of three AppResult
 * cases. A 2xx status is decoded as a BusinessSession.ResponseDto<Unit> and returned as Success.
 * Any other status becomes Failure with no body. A thrown exception is logged and returned as
 * Exception.
 */
package com.syrolin.anymore.service.file.data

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
 * 移动文件, POST请求.
 */
suspend fun ApiClient.moveFilePost(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<Unit>> {
    return try {
        val response = this.executeRequest(apiRequest)
        val headers = buildMap {
            // A header with several values becomes one comma-joined string, so values a and b
            // become "a,b".
            response.headers.entries().forEach { (key, values) ->
                put(key, values.joinToString(","))
            }
        }
        val code = response.status.value
        if (response.status.isSuccess()) {
            // If decoding throws, the catch block handles it, so a malformed 2xx body yields
            // Exception rather than Failure.
            val dto = response.body<BusinessSession.ResponseDto<Unit>>()
            AppResult.Success(ApiResponse(code, headers, dto))
        } else {
            // A Unit error body is not read from the response
            AppResult.Failure(ApiResponse<Unit>(code, headers, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // Records the method, the path and the time of failure in milliseconds.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
