/*
 * Sends an offline transfer order and sorts the outcome into three results. A 2xx status yields
 * Success with the status, flattened headers and the decoded envelope. Any other status yields
 * Failure with the status and headers but no body. Exceptions from sending or decoding are logged
 * twice and returned as Exception rather than thrown.
 */
package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlin.time.Clock

suspend fun ApiClient.postPayOfflineTransferOrder(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<PayOfflineTransferApi.Response>>, ApiResponse<Unit>> = try {
    val response = executeRequest(apiRequest)
    // Each header name keeps one entry, with its values joined by commas, so two values a and b
    // become a,b.
    val headers =
        response.headers.entries().associate { it.key to it.value.joinToString(",") }
    val status = response.status.value
    if (response.status.isSuccess()) {
        // A null body fails the cast to the non-null envelope type, so it ends up in the catch
        // branch as Exception.
        val body =
            response.call.bodyNullable(
                typeInfo<BusinessSession.ResponseDto<PayOfflineTransferApi.Response>>()
            ) as BusinessSession.ResponseDto<PayOfflineTransferApi.Response>
        AppResult.Success(
            ApiResponse(
                status = status,
                headers = headers,
                body = body
            )
        )
    } else {
        AppResult.Failure(
            ApiResponse(
                status = status,
                headers = headers,
                body = null
            )
        )
    }
} catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    ConfigScopeLogger.logApiException(
        method = apiRequest.method.name,
        path = apiRequest.path,
        throwable = e,
        timestampMillis = Clock.System.now().toEpochMilliseconds()
    )
    AppResult.Exception(e)
}
