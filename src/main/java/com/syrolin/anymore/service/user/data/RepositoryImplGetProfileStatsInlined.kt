/*
 * Runs one request through executeRequest and maps the outcome to AppResult: Success with a
 * decoded body on 2xx, Failure with only status and headers otherwise, or Exception after logging.
 * Being inline with reified T lets body<T>() decode to the caller's type.
 */
package com.syrolin.anymore.service.user.data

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
 * Wrapper for [ApiClient] calls.
 * Catches any exceptions and returns [AppResult.Exception].
 * Returns [AppResult.Failure] for http status code errors.
 */
internal suspend inline fun <reified T> ApiClient.getProfileStatsInlined(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<T?>, ApiResponse<Unit?>> = try {
    val response = executeRequest(apiRequest)
    val code = response.status.value
    // Repeated header values are comma-joined, so values a and b become "a,b".
    val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }

    // isSuccess covers statuses 200 through 299, so a 304 becomes Failure.
    if (response.status.isSuccess()) {
        // A Unit body is never read from the response
        val body: T? = if (T::class == Unit::class) null else response.body<T>()
        AppResult.Success(ApiResponse(status = code, headers = headers, body = body))
    } else {
        AppResult.Failure(ApiResponse(status = code, headers = headers, body = null))
    }
} catch (e: Exception) {
    // Decoding errors from body<T>() also land here, since decoding runs inside the try.
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
    AppResult.Exception(e)
}
