/*
 * Sends a batch share-management request and sorts the outcome into three cases: a 2xx response
 * whose body is decoded into a batch result, any other status as a failure, and a thrown
 * exception, which is logged and wrapped.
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

internal suspend fun ApiClient.batchSharePost(
    request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareManagementApi.BatchResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(request)
        // Each header name appears once, with its values joined by commas, so values a and b
        // become "a,b".
        val headers = buildMap {
            response.headers.forEach { name, values ->
                put(name, values.joinToString(","))
            }
        }
        val statusCode = response.status.value
        // Only statuses 200 to 299 count as success, so a 404 takes the Failure branch below.
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    statusCode,
                    headers,
                    response.call.body<BusinessSession.ResponseDto<ShareManagementApi.BatchResponse>>(),
                ),
            )
        } else {
            // The error body is not read; a failure carries no payload.
            AppResult.Failure(
                ApiResponse<Unit>(
                    statusCode,
                    headers,
                    null,
                ),
            )
        }
    } catch (exception: Exception) {
        // Errors from sending the request or from decoding the body both land here. They are
        // logged twice, and the second log adds the method and an epoch-millisecond timestamp.
        AppLog.e("lib-api-core/ApiClient", request.path, exception)
        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            exception,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(exception)
    }
}
