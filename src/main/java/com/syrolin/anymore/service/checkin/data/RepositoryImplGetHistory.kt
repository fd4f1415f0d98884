/*
 * Sends a check-in history request through ApiClient and maps the outcome onto AppResult. A 2xx
 * status gives Success with the decoded history body, any other status gives Failure with no body,
 * and a thrown exception is logged and returned as Exception rather than rethrown. Response
 * headers are copied into a plain map on both status paths.
 */
package com.syrolin.anymore.service.checkin.data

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

internal suspend inline fun ApiClient.getHistoryInlined(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<CheckinHistoryApi.Response>>, ApiResponse<Unit>> {
    try {
        val response = executeRequest(apiRequest)
        val headersMap = buildMap {
            // A header sent with several values becomes one comma-joined string, so the values "a"
            // and "b" are stored as "a,b".
            response.headers.entries().forEach { (key, vals) ->
                put(key, vals.joinToString(","))
            }
        }
        val code = response.status.value
        return if (response.status.isSuccess()) {
            // Decoding runs inside the try, so a body that fails to parse ends up as
            // AppResult.Exception, not Failure.
            val data = response.body<BusinessSession.ResponseDto<CheckinHistoryApi.Response>>()
            AppResult.Success(
                ApiResponse(code, headersMap, data),
            )
        } else {
            // A Unit error body is not read from the response
            val errBody: Unit? = null
            AppResult.Failure(
                ApiResponse(code, headersMap, errBody),
            )
        }
    } catch (e: Exception) {
        val reqPath = apiRequest.path
            AppLog.e("lib-api-core/ApiClient", reqPath, e)
            ConfigScopeLogger.logApiException(
                apiRequest.method.name,
                apiRequest.path,
                e,
                Clock.System.now().toEpochMilliseconds(),
            )
        return AppResult.Exception(e)
    }
}
