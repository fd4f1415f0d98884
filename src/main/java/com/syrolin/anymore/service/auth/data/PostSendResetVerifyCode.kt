/*
 * Sends the reset verification-code request and maps the reply onto an AppResult: a 2xx status
 * yields Success with a body decoded as a list of strings, any other status yields Failure, and
 * exceptions are logged, then returned.
 */
package com.syrolin.anymore.service.auth.data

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

suspend fun postSendResetVerifyCode(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<
        ApiResponse<BusinessSession.ResponseDto<List<String>>>,
        ApiResponse<Unit>
        > {
    return try {
        val response = client.executeRequest(apiRequest)
        // Each header name maps to its values joined by commas, so a header sent twice as x and y
        // reads "x,y".
        val headers = response.headers.entries()
            .associate { it.key to it.value.joinToString(",") }
        val status = response.status.value
        if (response.status.isSuccess()) {
            val body = response.body<BusinessSession.ResponseDto<List<String>>>()
            AppResult.Success(ApiResponse(status, headers, body))
        } else {
            // Only status and headers are kept here; the error body is not decoded.
            AppResult.Failure(ApiResponse(status, headers, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The request method, path and current epoch-millisecond time go to the config-scope log.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
