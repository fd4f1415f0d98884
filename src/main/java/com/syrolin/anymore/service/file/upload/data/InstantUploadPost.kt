/*
 * Sends one request through the ApiClient and sorts the outcome into three cases. A 2xx status
 * decodes the body into a ResponseDto of QuickTransferCompleteApi.Response and returns Success.
 * Any other status returns Failure with a null body. A thrown exception is logged and returned as
 * Exception.
 */
package com.syrolin.anymore.service.file.upload.data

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

internal suspend fun ApiClient.instantUploadPost(
    request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<QuickTransferCompleteApi.Response>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(request)
        // Each header name maps to its values joined by commas, so a header sent twice as a and b
        // becomes "a,b".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        if (response.status.isSuccess()) {
            // A Unit body is never read from the response
            val dto = if (BusinessSession.ResponseDto::class == Unit::class) {
                null
            } else {
                response.body<BusinessSession.ResponseDto<QuickTransferCompleteApi.Response>>()
            }
            AppResult.Success(ApiResponse(response.status.value, headers, dto))
        } else {
            // Unit::class always equals itself, so an error body is never decoded and dto is
            // always null here.
            val dto = if (Unit::class == Unit::class) null else response.body<Unit>()
            AppResult.Failure(ApiResponse(response.status.value, headers, dto))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", request.path, e)
        ConfigScopeLogger.logApiException(request.method.name, request.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
