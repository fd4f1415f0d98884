/*
 * Sends a cross-zone copy request through the ApiClient and sorts the result the same three ways.
 * A 2xx status yields Success with the decoded envelope. Other statuses yield Failure without
 * reading a body. Exceptions are logged to AppLog and ConfigScopeLogger, then wrapped as
 * Exception.
 */
package com.syrolin.anymore.service.file.data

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

suspend fun ApiClient.crossZoneCopyPost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<FileManagementApi.CrossZoneCopyResponse>>, ApiResponse<Unit>> {
    return try {
        val httpResponse = executeRequest(apiRequest)
        // Multi-valued headers collapse into one comma-joined string per name.
        val headers = httpResponse.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
        val statusCode = httpResponse.status.value
        // A 3xx or any non-2xx status falls through to Failure even if the server sent a body.
        if (httpResponse.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    statusCode,
                    headers,
                    httpResponse.body<BusinessSession.ResponseDto<FileManagementApi.CrossZoneCopyResponse>>()
                )
            )
        } else {
            // A Unit body is not read from the response
            AppResult.Failure(
                ApiResponse<Unit>(
                    statusCode,
                    headers,
                    null
                )
            )
        }
    } catch (e: Exception) {
        // Exceptions from executeRequest and from body decoding both land here.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        // Callers must handle three result kinds, not just Success and Failure.
        AppResult.Exception(e)
    }
}
