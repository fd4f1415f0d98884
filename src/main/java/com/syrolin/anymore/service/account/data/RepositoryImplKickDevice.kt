/*
 * Posts the request and turns the reply into a result whose decoded body is only the response
 * wrapper around Unit, with no payload of its own. A 2xx status yields Success, any other status
 * yields Failure with a null body, and a thrown exception is logged twice and returned as
 * Exception.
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

internal suspend fun ApiClient.kickDevicePost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        val flatHeaders = response.headers.entries().associate { it.key to it.value.joinToString(",") }

        // isSuccess covers only codes 200 through 299, so a 304 or a 404, for example, falls
        // through to Failure.
        if (response.status.isSuccess()) {
            val dto = response.body<BusinessSession.ResponseDto<Unit>>()
            AppResult.Success(
                ApiResponse(
                    status = response.status.value,
                    headers = flatHeaders,
                    body = dto
                )
            )
        } else {
            AppResult.Failure(
                ApiResponse(
                    status = response.status.value,
                    headers = flatHeaders,
                    body = null
                )
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // Records the method, the path and the current epoch-millisecond time with the exception,
        // after the tagged app log entry.
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
