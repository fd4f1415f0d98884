/*
 * Runs one request through the ApiClient and sorts the outcome into three AppResult cases. A 2xx
 * status gives a decoded login-info body. Any other status gives a Failure carrying only the
 * status and headers. If sending or decoding throws, the exception is logged and returned as
 * AppResult.Exception.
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
import kotlin.time.Clock

private suspend inline fun ApiClient.fetchLoginInfoGet(
    request: ApiRequest,
): AppResult<
        ApiResponse<BusinessSession.ResponseDto<ImAuthApi.LoginInfoResponse>>,
        ApiResponse<Unit>
> {
    return try {
        val response = executeRequest(request)
        // Each header name maps to one string made by joining its values with commas, so a header
        // sent twice with values a and b becomes "a,b".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value

        // isSuccess covers status codes 200 through 299, so a 204 also takes this branch and tries
        // to decode a body.
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    statusCode,
                    headers,
                    response.body<BusinessSession.ResponseDto<ImAuthApi.LoginInfoResponse>>()
                )
            )
        } else {
            // A Unit error body is not read from the response.
            AppResult.Failure(
                ApiResponse<Unit>(
                    statusCode,
                    headers,
                    null
                )
            )
        }
    } catch (e: Exception) {
        // Both log calls run before the Exception result is built, tagged with the request path
        // and stamped with the current epoch milliseconds.
        AppLog.e("lib-api-core/ApiClient", request.path, e)
        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
