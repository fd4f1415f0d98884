/*
 * Sends a share-report request and turns the outcome into one of three results: a 2xx reply
 * becomes a success holding a session response with no payload, any other status becomes a failure
 * with only status and headers, and a thrown exception is logged and wrapped.
 */
package com.syrolin.anymore.service.share.data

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

suspend fun reportShareCall(
    client: ApiClient,
    request: ApiRequest,
): AppResult<
        ApiResponse<BusinessSession.ResponseDto<Unit>>,
        ApiResponse<Unit>,
        > =
    try {
        val response = client.executeRequest(apiRequest = request)
        // Each header name maps to all of its values joined by commas, so two values "a" and "b"
        // become "a,b".
        val headers = response.headers.entries().associate { (key, values) ->
            key to values.joinToString(",")
        }
        val statusCode = response.status.value
        // Only statuses 200 to 299 count as success, so a 404 takes the failure branch with status
        // 404.
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    status = statusCode,
                    headers = headers,
                    body = response.body<BusinessSession.ResponseDto<Unit>>(),
                ),
            )
        } else {
            // The error body is typed as Unit, so it is not read.
            AppResult.Failure(
                ApiResponse(
                    status = statusCode,
                    headers = headers,
                    body = Unit,
                ),
            )
        }
    } catch (error: Exception) {
        // Errors from sending the request and from parsing the success body both end up here, and
        // are written to both logs before being returned.
        AppLog.e(tag = "lib-api-core/ApiClient", message = request.path, throwable = error)
        ConfigScopeLogger.logApiException(request.method.name, request.path, error, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(error)
    }
