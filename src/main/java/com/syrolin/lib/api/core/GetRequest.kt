/*
 * Sends apiRequest via ApiClient.executeRequest and wraps the reply in an AppResult. A success
 * status (2xx) becomes Success, and any other status becomes Failure. Both wrap an ApiResponse
 * holding the status code, the headers and the body decoded as nullable Any. Exceptions other than
 * cancellation are logged and returned as AppResult.Exception, never thrown.
 */
package com.syrolin.lib.api.core

import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult

import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo

import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

// --- GET 方法 ---

internal class GetRequest(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
) {

    @OptIn(ExperimentalTime::class)
    suspend operator fun invoke(): AppResult<Any, Any> {
        return try {
            val response = client.executeRequest(apiRequest = apiRequest)
            // Multi-valued headers are joined with commas, so values x and y under one key become
            // "x,y".
            val responseHeaders = response.headers.entries().associate { (k, v) ->
                k to v.joinToString(",")
            }
            val responseStatus = response.status.value
            if (response.status.isSuccess()) {
                val data = response.call.bodyNullable(TypeInfo(Any::class, null))
                AppResult.Success(
                    data = ApiResponse(
                        status = responseStatus,
                        headers = responseHeaders,
                        body = data,
                    ),
                )
            } else {
                // Reading the body here keeps the server's error payload available to callers of
                // Failure.
                val data = response.call.bodyNullable(TypeInfo(Any::class, null))
                AppResult.Failure(
                    error = ApiResponse(
                        status = responseStatus,
                        headers = responseHeaders,
                        body = data,
                    )
                )
            }
        } catch (e: Exception) {
            // Cancellation must escape so the calling coroutine stops.
            if (e is CancellationException) throw e
            AppLog.e(
                tag = "lib-api-core/ApiClient",
                message = apiRequest.path,
                throwable = e,
            )
            // The timestamp is taken when the exception is handled.
            ConfigScopeLogger.logApiException(
                method = apiRequest.method.name,
                path = apiRequest.path,
                throwable = e,
                timestampMillis = Clock.System.now().toEpochMilliseconds(),
            )
            AppResult.Exception(
                throwable = e,
            )
        }
    }

}
