/*
 * Sends one request through the ApiClient and folds the outcome into a three-way AppResult: a
 * decoded account-info body on a 2xx status, a bodyless Failure carrying status and headers
 * otherwise, and Exception when the call or decoding throws.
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

suspend fun ApiClient.getAccountInfoResult(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<UserInfoApi.Response>>, ApiResponse<Unit>> {
    return try {
        val httpResponse = executeRequest(apiRequest)
        // Each header name maps to one string, with multiple values comma-joined, so two values
        // "a" and "b" become "a,b".
        val headers = httpResponse.headers.entries().associate { (key, values) -> key to values.joinToString(",") }
        val status = httpResponse.status.value

        if (httpResponse.status.isSuccess()) {
            // Decoding runs inside the try, so a body that fails to parse ends in the Exception
            // branch, not in Failure.
            AppResult.Success(ApiResponse(status, headers, httpResponse.body<BusinessSession.ResponseDto<UserInfoApi.Response>>()))
        } else {
            // A Unit error body is not read from the response.
            AppResult.Failure(ApiResponse<Unit>(status, headers, null))
        }
    } catch (exception: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, exception)
        // Records the method name, path and current epoch milliseconds alongside the AppLog entry.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            exception,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(exception)
    }
}
