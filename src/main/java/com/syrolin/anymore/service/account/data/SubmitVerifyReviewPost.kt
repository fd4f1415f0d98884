/*
 * Sends a verify-review request through the ApiClient and sorts the outcome into one of three
 * results. Any 2xx status gives Success with the decoded status response. Any other status gives
 * Failure carrying just status and headers. A thrown exception is logged to two sinks and returned
 * as Exception.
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
suspend inline fun ApiClient.submitVerifyReviewPost(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<IdentityApi.StatusResponse>>, ApiResponse<Unit>> = try {
    // Everything from here on, including body decoding, falls into the catch block if it throws.
    val response = executeRequest(apiRequest)
    // Multi-valued headers collapse to one string per name, so values "a" and "b" become "a,b".
    val headers = buildMap { response.headers.entries().forEach { put(it.key, it.value.joinToString(",")) } }
    // isSuccess holds for statuses 200 through 299, so redirects, 4xx and 5xx all become Failure.
    when (response.status.isSuccess()) {
        true -> AppResult.Success(ApiResponse(status = response.status.value, headers = headers, body = response.call.body<BusinessSession.ResponseDto<IdentityApi.StatusResponse>>()))
        // The error body type is Unit, so no body is read.
        else -> AppResult.Failure(error = ApiResponse(status = response.status.value, headers = headers, body = null))
    }
} catch (exception: Exception) {
    // The exception is recorded under a fixed tag with the request path as the message.
    AppLog.e(tag = "lib-api-core/ApiClient", message = apiRequest.path, throwable = exception)
    ConfigScopeLogger.logApiException(
        method = apiRequest.method.name,
        path =  apiRequest.path,
        throwable = exception,
        timestampMillis = Clock.System.now().toEpochMilliseconds()
    )
    // The exception is returned rather than rethrown, so callers must handle all three AppResult
    // cases.
    AppResult.Exception(exception)
}
