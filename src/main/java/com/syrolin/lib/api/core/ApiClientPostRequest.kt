/*
 * Runs the request through executeRequest and maps the reply onto AppResult: Success for a 2xx
 * status, Failure for any other status, and Exception when the call throws. A header with repeated
 * values is flattened by joining them with commas, so two values a and b become "a,b".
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
 * POST request method.
 */
suspend fun ApiClient.postRequest(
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
            // The error body is read the same way as a success body, so the caller can inspect it.
            AppResult.Failure(ApiResponse(code, headers, response.call.bodyNullable(typeInfo<Any>())))
        }

    } catch (e: Exception) {
        if (e is CancellationException) throw e
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // Besides the general log, the failure is recorded with the request method name, the path
        // and the current time in epoch milliseconds.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
