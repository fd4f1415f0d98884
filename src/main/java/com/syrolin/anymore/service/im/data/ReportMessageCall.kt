/*
 * Sends one prebuilt report request through the client and maps the outcome to an AppResult. A 2xx
 * status gives Success with an enveloped Unit body. Any other status gives Failure whose body is
 * decoded as the report request type. Header values are comma-joined per name, cancellation is
 * rethrown, and other exceptions are logged before being returned as Exception.
 */
package com.syrolin.anymore.service.im.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock

internal class ReportMessageCall(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
) {
    suspend fun execute(): AppResult<
            ApiResponse<BusinessSession.ResponseDto<Unit>>,
            ApiResponse<ImReportApi.ReportMessageRequest>,
            > {
        return try {
            val response = client.executeRequest(apiRequest)
            val responseHeaders = buildMap {
                response.headers.forEach { header, values ->
                    put(header, values.joinToString(","))
                }
            }
            val statusCode = response.status.value

            if (response.status.isSuccess()) {
                AppResult.Success(
                    ApiResponse(
                        status = statusCode,
                        headers = responseHeaders,
                        body = response.body(),
                    ),
                )
            } else {
                // The error body is decoded here too, so a failing response whose body cannot be
                // read as that type throws and ends in the Exception branch instead of Failure.
                AppResult.Failure(
                    ApiResponse(
                        status = statusCode,
                        headers = responseHeaders,
                        body = response.body(),
                    ),
                )
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, error)
            // The timestamp is taken when the exception is handled, in epoch milliseconds.
            ConfigScopeLogger.logApiException(
                method = apiRequest.method.name,
                path = apiRequest.path,
                throwable = error,
                timestampMillis = Clock.System.now().toEpochMilliseconds(),
            )
            AppResult.Exception(error)
        }
    }
}
