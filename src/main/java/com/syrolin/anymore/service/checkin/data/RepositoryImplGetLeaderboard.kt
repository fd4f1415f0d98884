/*
 * Sends a check-in leaderboard request through ApiClient and turns the result into AppResult. A
 * 2xx status gives Success with the decoded leaderboard body, any other status gives Failure with
 * status and headers but no body, and a throwing call gives Exception after logging.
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

internal suspend inline fun ApiClient.getLeaderboardInlined(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<CheckinLeaderboardApi.Response>>, ApiResponse<Unit>> {
    try {
        val response = executeRequest(apiRequest)
        val headersMap = buildMap {
            response.headers.entries().forEach { (key, vals) ->
                put(key, vals.joinToString(","))
            }
        }
        val code = response.status.value
        // isSuccess accepts only codes 200 through 299, so a 304 or a 404 both take the Failure
        // branch.
        return if (response.status.isSuccess()) {
            val data = response.body<BusinessSession.ResponseDto<CheckinLeaderboardApi.Response>>()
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
            // Each exception is recorded twice: in AppLog under the request path, and through
            // ConfigScopeLogger with the HTTP method, the path and the current time in epoch
            // milliseconds.
            ConfigScopeLogger.logApiException(
                apiRequest.method.name,
                apiRequest.path,
                e,
                Clock.System.now().toEpochMilliseconds(),
            )
        // Callers must handle three outcomes, because the exception is returned here instead of
        // being rethrown.
        return AppResult.Exception(e)
    }
}
