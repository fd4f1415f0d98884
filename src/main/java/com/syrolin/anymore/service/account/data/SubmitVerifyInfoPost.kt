/*
 * Sends one prepared request through the client and sorts the outcome into three results, with the
 * same header flattening and logging as the bind-code post. A 2xx status gives Success with the
 * body decoded as a business response wrapping an identity status response. Any other status gives
 * Failure with no body. A thrown exception is logged and returned as Exception.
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

class SubmitVerifyInfoPost(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
) {
    suspend fun execute(): AppResult<
        ApiResponse<BusinessSession.ResponseDto<IdentityApi.StatusResponse>>,
        ApiResponse<Unit>
    > = try {
        val response = client.executeRequest(apiRequest)
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value
        // isSuccess accepts only the 200–299 range, so a 302 or a 401 goes to the Failure branch.
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    status = statusCode,
                    headers = headers,
                    body = response.body<BusinessSession.ResponseDto<IdentityApi.StatusResponse>>(),
                )
            )
        } else {
            // Status and headers are kept with a null body, so a caller can still tell a 401 apart
            // from a 500.
            AppResult.Failure(ApiResponse(status = statusCode, headers = headers, body = null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The timestamp is taken when the exception is caught, not when the request started.
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
