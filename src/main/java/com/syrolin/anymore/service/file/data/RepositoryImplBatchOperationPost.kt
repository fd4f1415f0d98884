/*
 * Sends one prebuilt batch-operation request through the API client and turns the outcome into one
 * of three results. A success status gives Success holding the decoded response envelope. Any
 * other status gives Failure with status and headers but no body. A thrown exception is logged
 * twice and returned as Exception instead of being rethrown.
 */
package com.syrolin.anymore.service.file.data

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

class RepositoryImplBatchOperationPost(
    private val client: ApiClient,
    private val apiRequest: ApiRequest
) {
    /**
     * Both Success and Failure carry the status code and the flattened headers, so callers can
     * inspect headers even when the call failed.
     */
    suspend operator fun invoke():
        AppResult<ApiResponse<BusinessSession.ResponseDto<FileManagementApi.BatchOperationResponse>>, ApiResponse<Unit>> {
        return try {
            val response = client.executeRequest(apiRequest)
            // Each header name maps to all of its values joined by commas, so a header sent twice
            // with values a and b becomes "a,b".
            val headers = response.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
            val status = response.status.value
            if (response.status.isSuccess()) {
                // The class literals never match, so the body is always decoded as the envelope; a
                // decoding error falls to the catch and becomes an Exception result.
                val body = if (kotlin.run { BusinessSession.ResponseDto::class == Unit::class }) null else response.call.body<BusinessSession.ResponseDto<FileManagementApi.BatchOperationResponse>>()
                AppResult.Success(ApiResponse(status, headers, body))
            } else {
                // A Unit body is never read from the response.
                val body = if (Unit::class == Unit::class) null else response.call.body<Unit>()
                AppResult.Failure(ApiResponse(status, headers, body))
            }
        } catch (e: Exception) {
            // Logs the failure under a fixed tag with the request path, then records the method,
            // path, exception and current epoch milliseconds.
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
            ConfigScopeLogger.logApiException(
                apiRequest.method.name,
                apiRequest.path,
                e,
                Clock.System.now().toEpochMilliseconds()
            )
            AppResult.Exception(e)
        }
    }
}
