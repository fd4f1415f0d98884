/*
 * Posts a request that binds a share vid and maps the reply into three cases: a 2xx status yields
 * the decoded bind result with status and headers, any other status yields a failure, and any
 * exception is logged and returned wrapped.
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

internal suspend fun ApiClient.bindShareVidPost(
    request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareAccessApi.BindVidResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(request)
        // Repeated header values are merged under one key with commas, so values x and y give
        // "x,y".
        val headers = buildMap {
            response.headers.forEach { name, values ->
                put(name, values.joinToString(","))
            }
        }
        val statusCode = response.status.value
        // Only a 200 to 299 status decodes the body, so a 500 takes the Failure branch below.
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    statusCode,
                    headers,
                    response.call.body<BusinessSession.ResponseDto<ShareAccessApi.BindVidResponse>>(),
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
        // This catch covers both the network call and decoding of the success body. Each error is
        // written to the app log and to the config-scope log, together with the request method,
        // the path and the current epoch milliseconds.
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
