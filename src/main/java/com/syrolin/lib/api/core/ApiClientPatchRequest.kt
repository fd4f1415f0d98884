/*
 * Sends the given request through executeRequest and sorts the outcome into three AppResult cases:
 * Success for a status in 200..299, Failure for any other status, and Exception when the call
 * throws. Both status cases carry an ApiResponse of status code, headers and body.
 */
package com.syrolin.lib.api.core

import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock

/**
 * PATCH request method.
 */
suspend fun ApiClient.patchRequest(
    apiRequest: ApiRequest
): AppResult<Any?, Any?> {

    return try {

        val response: HttpResponse = executeRequest(apiRequest)

        // Get headers
        val headers: Map<String, String> = response.headers.entries()
            .associate { it.key to it.value.joinToString(",") }

        val code = response.status.value

        if (response.status.isSuccess()) {
            val body: Any? = response.call.bodyNullable(typeInfo<Any>())
            AppResult.Success(ApiResponse(code, headers, body))
        } else {
            // The body of a non-2xx response is still read, so the error payload reaches the
            // caller inside Failure.
            AppResult.Failure(ApiResponse(code, headers, response.call.bodyNullable(typeInfo<Any>())))
        }

    } catch (e: Exception) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as a failed
        // call.
        if (e is CancellationException) throw e
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }

}
