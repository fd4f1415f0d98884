/*
 * Sends a delete-conversation POST through the ApiClient and maps the reply onto AppResult. Both
 * 2xx and other statuses read the body as a ResponseDto with no payload, differing only in whether
 * it is wrapped as Success or Failure. Network or deserialization exceptions are logged with the
 * request method, path and a timestamp, then returned as AppResult.Exception instead of
 * propagating.
 */
package com.syrolin.anymore.service.im.data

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
 * 请求 Method：POST
 */
suspend inline fun ApiClient.deleteConversationPost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<BusinessSession.ResponseDto<Unit>>> {
    // The clock is read only in the catch block, to stamp the logged exception in epoch
    // milliseconds.
    val clock = Clock.System
    return try {
        val response = this@deleteConversationPost.executeRequest(apiRequest)
        
        // Extract response information
        val infoHeaders: Map<String, String> = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val infoStatusCode = response.status.value
        
        // Check if successful
        if (response.status.isSuccess()) {
            val infoBody: BusinessSession.ResponseDto<Unit> = response.body()
            AppResult.Success(
                ApiResponse(
                    status = infoStatusCode,
                    headers = infoHeaders,
                    body = infoBody
                )
            )
        } else {
            // If a non-2xx body cannot be parsed as a ResponseDto, the thrown error falls to the
            // catch block and the call returns Exception rather than Failure.
            val infoBody: BusinessSession.ResponseDto<Unit> = response.body()
            AppResult.Failure(
                ApiResponse(
                    status = infoStatusCode,
                    headers = infoHeaders,
                    body = infoBody
                )
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = clock.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
