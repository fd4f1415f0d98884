/*
 * Sends one request for the recent profile listing and sorts the outcome into Success with a
 * decoded body, Failure with only status and headers, or a logged Exception.
 */
package com.syrolin.anymore.service.user.data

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

suspend inline fun ApiClient.listProfileRecent(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<ProfileFilesApi.RecentResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        // Each header's values are joined with commas, so two values a and b become the single
        // string a,b.
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value
        // Only a 2xx status, per Ktor's isSuccess, reaches body decoding; a decoding error there
        // is thrown and caught below.
        val apiResponse = if (response.status.isSuccess()) {
            val dto = response.body<BusinessSession.ResponseDto<ProfileFilesApi.RecentResponse>>()
            AppResult.Success(ApiResponse(statusCode, headers, dto))
        } else {
            // A Unit error body is not read from the response
            AppResult.Failure(ApiResponse<Unit>(statusCode, headers, null))
        }
        apiResponse
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // Besides the log line, the method, path, exception and current epoch-millisecond time are
        // recorded.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
