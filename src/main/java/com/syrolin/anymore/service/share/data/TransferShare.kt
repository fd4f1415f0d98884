/*
 * Sends one share-transfer request through the given client and sorts the outcome three ways: a
 * 2xx reply with its decoded save response, any other status with its code and headers but no
 * body, or a thrown exception, which is logged and returned.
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

suspend fun transferShare(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareTransferApi.SaveResponse>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(apiRequest)
        // Several values under one header name are joined with commas, so values a and b become
        // "a,b".
        val headers = buildMap { response.headers.forEach { name, values -> put(name, values.joinToString(",")) } }
        val code = response.status.value
        // isSuccess covers statuses 200 to 299, so a 204 decodes a body and a 404 does not.
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(code, headers, response.call.body<BusinessSession.ResponseDto<ShareTransferApi.SaveResponse>>()),
            )
        } else {
            // A Unit error type carries no body, so none is read
            AppResult.Failure(ApiResponse<Unit>(code, headers, null))
        }
    } catch (exception: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, exception)
        // The timestamp is taken when the exception is caught, in epoch milliseconds.
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, exception, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(exception)
    }
}
