/*
 * Sends a profile-update request through the API client and wraps the outcome in an AppResult. A
 * 2xx status yields the decoded session envelope, any other status yields a bodiless Unit failure,
 * and an exception thrown at any step is logged and returned as AppResult.Exception.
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
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlin.time.Clock

internal suspend fun ApiClient.updateProfilePost(
    apiRequest: ApiRequest,
): AppResult<
    ApiResponse<BusinessSession.ResponseDto<UpdateProfileApi.Response>>,
    ApiResponse<Unit>,
> {
    return try {
        val response = executeRequest(apiRequest)
        // Repeated header values are joined with commas, so each header name maps to exactly one
        // string.
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value
        if (!response.status.isSuccess()) {
            // A Unit error type carries no decoded body.
            AppResult.Failure(ApiResponse<Unit>(statusCode, headers, null))
        } else {
            // Decoding with body() happens inside the try, so a malformed payload becomes
            // AppResult.Exception rather than Success.
            AppResult.Success(
                ApiResponse(
                    status = statusCode,
                    headers = headers,
                    body = response.body<BusinessSession.ResponseDto<UpdateProfileApi.Response>>(),
                ),
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The exception is recorded twice, in the app log and in ConfigScopeLogger, stamped with
        // the current epoch milliseconds.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
