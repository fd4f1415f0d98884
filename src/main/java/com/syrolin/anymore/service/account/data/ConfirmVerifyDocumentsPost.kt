/*
 * Posts a confirmation of verification documents and maps the reply to an AppResult: success
 * decodes an identity status response in the business envelope, other status codes keep only
 * status and flattened headers, and exceptions are logged twice before being wrapped.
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

internal suspend inline fun ApiClient.confirmVerifyDocumentsPost(
    request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<IdentityApi.StatusResponse>>, ApiResponse<Unit?>> =
    try {
        executeRequest(request).let { response ->
            val headers = response.headers.entries().associate {
                it.key to it.value.joinToString(",")
            }
            val status = response.status.value
            // Only this branch reads the body, so a 500 reply never attempts deserialization.
            if (response.status.isSuccess()) {
                val body: BusinessSession.ResponseDto<IdentityApi.StatusResponse> =
                    response.body()
                AppResult.Success(ApiResponse(status, headers, body))
            } else {
                // A Unit error body is never read from the response.
                val body: Unit? = null
                AppResult.Failure(ApiResponse(status, headers, body))
            }
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", request.path, e)
        // The exception is recorded with the HTTP method name, path and the epoch-millisecond time
        // of the catch.
        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
