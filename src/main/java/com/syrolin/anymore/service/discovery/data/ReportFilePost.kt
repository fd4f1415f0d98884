/*
 * Posts the given request through the ApiClient and sorts the outcome into three AppResult cases.
 * A 2xx status yields Success with the body decoded as a ResponseDto of ReportResponse. Any other
 * status yields Failure carrying only status and headers. Any Exception thrown while sending or
 * decoding becomes AppResult.Exception.
 */
package com.syrolin.anymore.service.discovery.data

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

internal suspend inline fun ApiClient.reportFilePost(
    apiRequest: ApiRequest,
): AppResult<
        ApiResponse<BusinessSession.ResponseDto<DiscoveryFileApi.ReportResponse>>,
        ApiResponse<Unit>,
        > = try {
    val response = executeRequest(apiRequest)
    val status = response.status.value
    // Repeated header values are joined with commas, so a header sent twice as a and b is stored
    // once as "a,b".
    val headers = response.headers.entries()
        .associateBy({ it.key }, { it.value.joinToString(",") })

    if (response.status.isSuccess()) {
        AppResult.Success(
            ApiResponse(
                status = status,
                headers = headers,
                body = response.body<BusinessSession.ResponseDto<DiscoveryFileApi.ReportResponse>>(),
            )
        )
    } else {
        // The error type is Unit, so the error body is not read.
        AppResult.Failure(
            ApiResponse(
                status = status,
                headers = headers,
                body = null,
            )
        )
    }
} catch (e: Exception) {
    // Each caught exception is written to AppLog and also recorded by ConfigScopeLogger with the
    // request method, path and current epoch milliseconds before it is returned.
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    ConfigScopeLogger.logApiException(
        method = apiRequest.method.name,
        path = apiRequest.path,
        throwable = e,
        timestampMillis = Clock.System.now().toEpochMilliseconds(),
    )
    AppResult.Exception(e)
}
