/*
 * Sends one prebuilt request through the client and turns the outcome into an AppResult. A 2xx
 * status yields Success with the body decoded as a refresh response inside the business envelope.
 * Any other status yields Failure carrying status and headers but no body. A thrown exception is
 * logged to AppLog and ConfigScopeLogger and returned as Exception, while cancellation is
 * rethrown.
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

internal class RefreshSessionTokenCall(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
) {
    suspend fun execute(): AppResult<
            ApiResponse<BusinessSession.ResponseDto<ImRefreshApi.Response>>,
            ApiResponse<Unit>,
            > {
        return try {
            val response = client.executeRequest(apiRequest)
            // Repeated values for one header name are merged into a single comma-joined string, so
            // two values "a" and "b" become "a,b".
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
                // A Unit error body is not read from the response.
                AppResult.Failure(
                    ApiResponse(
                        status = statusCode,
                        headers = responseHeaders,
                        body = null,
                    ),
                )
            }
        } catch (error: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an
            // AppResult.Exception; this branch must come before the general Exception catch, which
            // would otherwise swallow it.
            throw error
        } catch (error: Exception) {
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, error)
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
