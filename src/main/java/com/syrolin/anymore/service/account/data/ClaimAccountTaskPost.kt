/*
 * Sends a claim request through the ApiClient and sorts the outcome into one of three AppResult
 * cases: a 2xx reply decoded as a claim response inside the business envelope, a non-2xx reply
 * carrying only status and headers, or a thrown exception that is logged and returned.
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

internal suspend inline fun ApiClient.claimAccountTaskPost(
    request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<AccountTaskApi.ClaimResponse>>, ApiResponse<Unit?>> =
    try {
        executeRequest(request).let { response ->
            val headers = response.headers.entries().associate {
                // Repeated header names collapse to one entry whose values are comma-joined, so
                // two values "a" and "b" become "a,b".
                it.key to it.value.joinToString(",")
            }
            val status = response.status.value
            // isSuccess accepts codes 200 through 299; a 404 or a 302 both take the Failure
            // branch.
            if (response.status.isSuccess()) {
                val body: BusinessSession.ResponseDto<AccountTaskApi.ClaimResponse> =
                    response.body()
                AppResult.Success(ApiResponse(status, headers, body))
            } else {
                // A Unit error body is never read from the response.
                val body: Unit? = null
                AppResult.Failure(ApiResponse(status, headers, body))
            }
        }
    } catch (e: Exception) {
        // A decoding error from body() is thrown inside the try as well, so it ends here rather
        // than as a Failure.
        AppLog.e("lib-api-core/ApiClient", request.path, e)
        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
