/*
 * Uploads an avatar through the ApiClient. It wraps a 2xx reply as Success with the decoded avatar
 * response and any other status as a bodiless Failure. Exceptions thrown during the call or
 * decoding are logged and returned as AppResult.Exception.
 */
package com.syrolin.anymore.service.account.data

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
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
suspend inline fun ApiClient.updateAvatarPostMultipart(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<AvatarApi.Response>>, ApiResponse<Unit>> = try {
    // A network or decoding error from this point is caught below rather than escaping.
    val response = executeRequest(apiRequest)
    // Each header name keeps all its values joined by commas, for example "x,y" for two values.
    val headers = buildMap { response.headers.entries().forEach { put(it.key, it.value.joinToString(",")) } }
    when (response.status.isSuccess()) {
        // If deserializing the response body throws, the result is Exception, not Success or
        // Failure.
        true -> AppResult.Success(ApiResponse(status = response.status.value, headers = headers, body = response.call.body<BusinessSession.ResponseDto<AvatarApi.Response>>()))
        // The error body type is Unit, so no body is read.
        else -> AppResult.Failure(error = ApiResponse(status = response.status.value, headers = headers, body = null))
    }
} catch (exception: Exception) {
    AppLog.e(tag = "lib-api-core/ApiClient", message = apiRequest.path, throwable = exception)
    // The second log records method, path and the current time in epoch milliseconds for later
    // lookup.
    ConfigScopeLogger.logApiException(
        method = apiRequest.method.name,
        path = apiRequest.path,
        throwable = exception,
        timestampMillis = Clock.System.now().toEpochMilliseconds()
    )
    AppResult.Exception(exception)
}
