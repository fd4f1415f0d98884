/*
 * Performs the share-app folder prepare call on the client and sorts the reply into a success
 * holding the decoded response, a failure holding only the status and headers, or an exception.
 * The flow matches the own-file prepare request except for the response type that is decoded.
 * Errors thrown while sending or decoding are logged twice before being wrapped, so callers never
 * see them raised.
 */
package com.syrolin.anymore.service.file.download.data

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

internal suspend inline fun ApiClient.shareAppFolderFilePrepareRequest(
    request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareAppPrepareApi.Response>>, ApiResponse<Unit>> = try {
    val http = executeRequest(request)
    // Header values are joined with commas, so a name with two values yields one combined string.
    val headers = http.headers.entries().associate { entry ->
        entry.key to entry.value.joinToString(",")
    }
    val status = http.status.value
    // Any status outside 200 to 299 produces Failure, including a 304 redirect response.
    if (http.status.isSuccess()) {
        AppResult.Success(
            ApiResponse(
                status = status,
                headers = headers,
                body = if (BusinessSession.ResponseDto::class == Unit::class) {
                    null
                } else {
                    // A malformed success body throws here and is reported as AppResult.Exception,
                    // not as Failure.
                    http.body<BusinessSession.ResponseDto<ShareAppPrepareApi.Response>>()
                },
            ),
        )
    } else {
        AppResult.Failure(
            ApiResponse(
                status = status,
                headers = headers,
                // A Unit body is never read from the response.
                body = if (Unit::class == Unit::class) null else http.body<Unit>(),
            ),
        )
    }
} catch (exception: Exception) {
    // The request path is the log message, and the method name is added only in the config-scope
    // log.
    AppLog.e("lib-api-core/ApiClient", request.path, exception)
    ConfigScopeLogger.logApiException(
        method = request.method.name,
        path = request.path,
        throwable = exception,
        timestampMillis = Clock.System.now().toEpochMilliseconds(),
    )
    AppResult.Exception(exception)
}
