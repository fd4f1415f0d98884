/*
 * Sends a request through executeRequest and maps the outcome to an AppResult: a 2xx status gives
 * Success with the body decoded as T, any other status gives Failure with the body decoded as E,
 * and a thrown exception other than cancellation is logged and returned as Exception.
 */
package com.syrolin.lib.api.core

import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock

// Success bodies are read as T, error bodies as E; a Unit type skips reading the body.
@PublishedApi
internal suspend inline fun <reified T, reified E> ApiClient.putRequest(apiRequest: ApiRequest): AppResult<ApiResponse<T>, ApiResponse<E>> = try {
    val response = executeRequest(apiRequest)
    // Multi-valued headers collapse into one comma-joined string, so two Accept values a and b
    // become "a,b".
    val responseHeaders = response.headers.entries().associate { it.key to it.value.joinToString(",") }
    val httpStatus = response.status.value
    if (response.status.isSuccess()) {
        if (T::class == Unit::class) {
            AppResult.Success(ApiResponse<T>(httpStatus, responseHeaders, null))
        } else {
            val body = response.body<T>()
            AppResult.Success(ApiResponse(httpStatus, responseHeaders, body))
        }
    } else {
        if (E::class == Unit::class) {
            AppResult.Failure(ApiResponse<E>(httpStatus, responseHeaders, null))
        } else {
            val body = response.body<E>()
            AppResult.Failure(ApiResponse(httpStatus, responseHeaders, body))
        }
    }
} catch (e: Exception) {
    // Cancellation is rethrown so coroutine cancellation still propagates instead of becoming a
    // logged result.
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
