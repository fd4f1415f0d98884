/*
 * Sends the stored request once through the client and sorts the outcome into one of three
 * results: Success with the decoded deletion response, Failure with status and headers but no
 * body, or Exception. The status and flattened headers are read before branching, so Success and
 * Failure both carry them.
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
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlin.time.Clock

class RequestDeletionPost(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
) {
    suspend operator fun invoke(): AppResult<ApiResponse<BusinessSession.ResponseDto<DeletionApi.RequestResponse>>, ApiResponse<Unit>> {
        return try {
            val response: HttpResponse = client.executeRequest(apiRequest)
            // A header with several values becomes one comma-joined string, so two values "a" and
            // "b" are stored as "a,b".
            val headers: Map<String, String> = response.headers.entries().associate {
                it.key to it.value.joinToString(",")
            }
            val statusCode: Int = response.status.value

            // Only statuses 200–299 take this branch; a 404 or 500 becomes a Failure.
            if (response.status.isSuccess()) {
                // A body that cannot be decoded throws here and is returned as an Exception, not
                // as a Failure.
                val data: BusinessSession.ResponseDto<DeletionApi.RequestResponse> = response.body()
                AppResult.Success(
                    ApiResponse(statusCode, headers, data),
                )
            } else {
                // A Unit error body is not read from the response.
                AppResult.Failure(
                    ApiResponse<Unit>(statusCode, headers, null),
                )
            }
        } catch (throwable: Exception) {
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, throwable)
            // The same error is also recorded with the request method, path and the current
            // epoch-millisecond time.
            ConfigScopeLogger.logApiException(
                apiRequest.method.name,
                apiRequest.path,
                throwable,
                Clock.System.now().toEpochMilliseconds(),
            )
            // The exception is returned rather than rethrown, so callers must handle this third
            // result case.
            AppResult.Exception(throwable)
        }
    }
}
