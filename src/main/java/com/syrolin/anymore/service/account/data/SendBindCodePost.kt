/*
 * Sends one prepared request through the client and sorts the outcome into three results. A 2xx
 * status gives Success with the body decoded as a business response wrapping a list of strings.
 * Any other status gives Failure with status and headers but no body. A thrown exception is logged
 * to both loggers and returned as Exception.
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

class SendBindCodePost(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
) {
    suspend fun execute(): AppResult<
        ApiResponse<BusinessSession.ResponseDto<List<String>>>,
        ApiResponse<Unit>
    > = try {
        val response = client.executeRequest(apiRequest)
        // Repeated values of one header are joined into a single map entry, so two values "a" and
        // "b" become "a,b".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    status = statusCode,
                    headers = headers,
                    body = response.body<BusinessSession.ResponseDto<List<String>>>(),
                )
            )
        } else {
            AppResult.Failure(ApiResponse(status = statusCode, headers = headers, body = null))
        }
    } catch (e: Exception) {
        // Body decoding runs inside this try, so a success response whose body cannot be decoded
        // ends up here as Exception, not as Failure.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
