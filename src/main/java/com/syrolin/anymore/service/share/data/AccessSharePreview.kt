/*
 * Sends the given request through the client and sorts the outcome into one of three AppResult
 * cases. A 2xx reply becomes Success with a decoded PreviewResponse body. Any other status becomes
 * Failure with only the status and headers. A thrown exception is logged and returned as
 * Exception.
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

suspend fun ApiClient.accessSharePreview(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareAccessApi.PreviewResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        // Each header name maps to one string, so a header sent with the values "a" and "b" is
        // stored as "a,b".
        val headerMap = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value

        // isSuccess accepts statuses 200 through 299, so a 304 or 404 reply goes to the Failure
        // branch.
        return if (response.status.isSuccess()) {
            // body() decodes into the type taken from the declared return type; a decoding error
            // is thrown here and ends up in the catch block rather than in Failure.
            AppResult.Success(
                data = ApiResponse(
                    status = statusCode,
                    headers = headerMap,
                    body = response.body(),
                )
            )
        } else {
            AppResult.Failure(
                ApiResponse(
                    status = statusCode,
                    headers = headerMap,
                    // A Unit error body is not read from the response.
                    body = null,
                )
            )
        }
    } catch (e: Exception) {
        // Errors from sending or decoding are written both to the app log and to ConfigScopeLogger
        // before being returned rather than rethrown.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
