/*
 * Sends the request and sorts the outcome three ways: a 2xx reply becomes Success with the decoded
 * body, any other status becomes Failure with no body, and any exception thrown while sending or
 * decoding is logged and returned as Exception. Status and headers are copied into both reply
 * cases.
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

internal suspend fun ApiClient.getVerifyStatusPost(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<IdentityApi.DetailResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        // Each header name maps to a single string, with repeated values joined, so two values a
        // and b become "a,b".
        val flatHeaders = response.headers.entries().associate { it.key to it.value.joinToString(",") }

        if (response.status.isSuccess()) {
            // A body that fails to decode throws here, so it ends up in the catch branch rather
            // than in Failure.
            val dto = response.body<BusinessSession.ResponseDto<IdentityApi.DetailResponse>>()
            AppResult.Success(
                ApiResponse(
                    status = response.status.value,
                    headers = flatHeaders,
                    body = dto
                )
            )
        } else {
            AppResult.Failure(
                ApiResponse(
                    status = response.status.value,
                    headers = flatHeaders,
                    body = null
                )
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
