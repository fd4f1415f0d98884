/*
 * Asks for an order's status with a request fixed at construction and returns one of three
 * results. A 2xx reply yields a parsed typed body; any other status becomes a failure holding only
 * status and headers. Errors thrown while sending or parsing are logged and returned as an
 * exception result rather than rethrown.
 */
package com.syrolin.anymore.service.pay.data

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

class OrderStatusGet(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
) {
    suspend operator fun invoke(): AppResult<
        ApiResponse<BusinessSession.ResponseDto<OrderStatusApi.Response>>,
        ApiResponse<Unit>,
    > {
        return try {
            val response = client.executeRequest(apiRequest)
            // Multi-valued headers are joined with commas, so values "x" and "y" under one name
            // become "x,y".
            val responseHeaders = response.headers.entries().associate { it.key to it.value.joinToString(",") }
            val responseCode = response.status.value

            // Only codes 200 to 299 count as success; a 401, for example, goes to Failure with
            // status 401.
            if (response.status.isSuccess()) {
                // A body that fails to parse throws here and ends in AppResult.Exception via the
                // catch.
                val responseBody = response.body<BusinessSession.ResponseDto<OrderStatusApi.Response>>()
                AppResult.Success(
                    ApiResponse(
                        status = responseCode,
                        headers = responseHeaders,
                        body = responseBody,
                    )
                )
            } else {
                // A Unit error body is never read from the response
                val responseBody: Unit? = null
                AppResult.Failure(
                    ApiResponse(
                        status = responseCode,
                        headers = responseHeaders,
                        body = responseBody,
                    )
                )
            }
        } catch (e: Exception) {
            // Both logs record the request path; the second also takes the method name and a
            // timestamp in epoch milliseconds.
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
            ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
            AppResult.Exception(e)
        }
    }
}
