/*
 * Runs the call described by apiRequest through ApiClient and maps the outcome onto a three-way
 * AppResult. The response status chooses the branch. A 2xx status gives Success, and any other
 * status gives Failure. Both carry an ApiResponse with the numeric status, the flattened headers
 * and the untyped body. Thrown errors other than cancellation are written to AppLog and
 * ConfigScopeLogger before being wrapped.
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

// --- DELETE 方法 ---

internal class DeleteRequest(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
) {

    @OptIn(ExperimentalTime::class)
    suspend operator fun invoke(): AppResult<Any, Any> {
        return try {
            val response = client.executeRequest(apiRequest = apiRequest)
            // A header with several values becomes one comma-joined string, so a key carrying
            // values a and b maps to "a,b".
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
                // The body is read on failure too, so Failure keeps whatever error payload the
                // server sent, or null.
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
            // Rethrowing cancellation lets coroutine cancellation keep propagating instead of
            // turning it into a result.
            if (e is CancellationException) throw e
            // Any other exception thrown above, including body decoding errors, is logged and
            // then returned as AppResult.Exception rather than rethrown.
            AppLog.e(
                tag = "lib-api-core/ApiClient",
                message = apiRequest.path,
                throwable = e,
            )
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
