/*
 * Sends one request for the relation list and returns Success with the decoded DTO on a 2xx
 * status, Failure carrying status and headers otherwise, or Exception if sending or decoding
 * throws.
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

suspend inline fun ApiClient.listRelations(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<ImRelationApi.ListResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        // The status code is read before branching so both results carry it; for example, a 404
        // lands in Failure with code 404.
        val statusCode = response.status.value
        val apiResponse = if (response.status.isSuccess()) {
            val dto = response.body<BusinessSession.ResponseDto<ImRelationApi.ListResponse>>()
            AppResult.Success(ApiResponse(statusCode, headers, dto))
        } else {
            // A Unit error body is not read from the response
            AppResult.Failure(ApiResponse<Unit>(statusCode, headers, null))
        }
        apiResponse
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        // Any Exception from the request, header reading or decoding ends here, after logging,
        // instead of propagating to the caller.
        AppResult.Exception(e)
    }
}
