/*
 * Sends one share-update request and returns the same three-way result as the transfer call,
 * except that a 2xx reply decodes to a response wrapper with a Unit payload.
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

suspend fun updateShare(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(apiRequest)
        // Repeated header values are comma-joined into one map entry per name.
        val headers = buildMap { response.headers.forEach { name, values -> put(name, values.joinToString(",")) } }
        val code = response.status.value
        // Any status outside 2xx, such as 409, becomes Failure without the body being read.
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(code, headers, response.call.body<BusinessSession.ResponseDto<Unit>>()),
            )
        } else {
            // A Unit error type carries no body, so none is read
            AppResult.Failure(ApiResponse<Unit>(code, headers, null))
        }
    } catch (exception: Exception) {
        // An Exception from sending, reading headers or decoding ends up here and goes to both
        // loggers before it is wrapped in AppResult.Exception.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, exception)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, exception, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(exception)
    }
}
