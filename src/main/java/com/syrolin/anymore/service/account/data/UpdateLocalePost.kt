/*
 * Sends a locale-update request through the ApiClient and sorts the outcome into three AppResult
 * cases. A 2xx status gives Success with the decoded body, any other status gives Failure with no
 * body, and a thrown exception is logged and returned as Exception.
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

internal suspend fun ApiClient.updateLocalePost(
    request: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<UpdateLocaleApi.Response>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(request)

        // Headers with several values become one comma-joined string per name, e.g. values a and b
        // become "a,b".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value
        if (response.status.isSuccess()) {
            // Decoding runs inside the try, so a success body that cannot be decoded ends as
            // AppResult.Exception, not Failure.
            val body =
                response.body<BusinessSession.ResponseDto<UpdateLocaleApi.Response>>()
            AppResult.Success(
                ApiResponse(
                    statusCode, headers, body
                )
            )
        } else {
            AppResult.Failure(
                ApiResponse(
                    statusCode, headers, null
                )
            )
        }
    } catch (e: Exception) {
        // The exception is logged twice: to the app log under the request path, and to
        // ConfigScopeLogger with the method, path and current epoch millis.
        AppLog.e("lib-api-core/ApiClient", request.path, e)
        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
