/*
 * Sends a prepared request through the API client and maps the outcome to a result: a 2xx status
 * gives Success with a decoded session response body, any other status gives Failure carrying only
 * status and headers, and a thrown exception gives Exception after logging.
 */
package com.syrolin.anymore.service.notification.data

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

suspend fun muteConversationPost(
    client: ApiClient,
    request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<Unit>> {
    try {
        val response = client.executeRequest(request)
        // Multi-valued headers collapse to one comma-joined string per name, and this map goes
        // into the response wrapper for both HTTP outcomes.
        val headerMap =
            response.headers
                .entries()
                .associate { (key, values) ->
                    key to values.joinToString(",")
                }
        val statusCode = response.status.value
        return if (response.status.isSuccess()) {
            val body = response.call.body<BusinessSession.ResponseDto<Unit>>()
            AppResult.Success(
                ApiResponse(statusCode, headerMap, body),
            )
        } else {
            // A Unit error body is not read; the response carries no body.
            AppResult.Failure(
                ApiResponse(statusCode, headerMap, null),
            )
        }
    } catch (exception: Exception) {
        AppLog.e("lib-api-core/ApiClient", request.path, exception)

        // The exception is also recorded with the HTTP method name, the path and the current time
        // in epoch milliseconds.
        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            exception,
            Clock.System.now().toEpochMilliseconds(),
        )
        return AppResult.Exception(exception)
    }
}
