/*
 * Sends a create-folder request through the ApiClient and maps the outcome to one of three
 * AppResult cases. A 2xx response becomes Success carrying the status, flattened headers and the
 * decoded response envelope. Any other status becomes Failure with status and headers but no body.
 * A thrown exception is logged twice and returned as Exception.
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

suspend fun ApiClient.createFolderPost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<FileManagementApi.CreateFolderResponse>>, ApiResponse<Unit>> {
    return try {
        val httpResponse = executeRequest(apiRequest)
        // A header with several values is joined into one comma-separated string, so values "a"
        // and "b" become "a,b".
        val headers = httpResponse.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
        val statusCode = httpResponse.status.value
        // isSuccess covers 200 to 299, so 201 takes this branch while 304 or 404 become Failure.
        if (httpResponse.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    statusCode,
                    headers,
                    httpResponse.body<BusinessSession.ResponseDto<FileManagementApi.CreateFolderResponse>>()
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
        // This also catches errors from decoding the body in the success branch, so a malformed
        // 2xx body ends here rather than in Failure.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The timestamp is taken when the exception is caught, in epoch milliseconds.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
