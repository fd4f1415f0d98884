/*
 * Sends a prepared request through the API client and maps the outcome to a result: a 2xx status
 * gives Success with a session response body, any other status gives Failure with the body decoded
 * as a mark-read request, and a thrown exception gives Exception after logging.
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

suspend fun markConversationReadPost(
    client: ApiClient,
    request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<NotificationApi.MarkReadRequest>> {
    // Failures while decoding either body are thrown inside this block too, so they also end in
    // the catch block.
    try {
        val response = client.executeRequest(request)
        // Each header name maps to all its values joined by commas, so values "a" and "b" become
        // "a,b".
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
            val body = response.call.body<NotificationApi.MarkReadRequest>()
            AppResult.Failure(
                ApiResponse(statusCode, headerMap, body),
            )
        }
    } catch (exception: Exception) {
        AppLog.e("lib-api-core/ApiClient", request.path, exception)

        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            exception,
            Clock.System.now().toEpochMilliseconds(),
        )
        return AppResult.Exception(exception)
    }
}
