/*
 * Posts the given request through the ApiClient and maps the reply onto AppResult. A 2xx status
 * decodes the body as a ResponseDto of TransferResponse and returns Success. A non-2xx status
 * returns Failure with status and headers and a null body. Anything that throws inside the try,
 * including body decoding, is logged and returned as AppResult.Exception.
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

internal suspend inline fun ApiClient.transferFilePost(
    apiRequest: ApiRequest,
): AppResult<
        ApiResponse<BusinessSession.ResponseDto<DiscoveryFileApi.TransferResponse>>,
        ApiResponse<Unit>,
        > = try {
    val response = executeRequest(apiRequest)
    val status = response.status.value
    // Multi-valued headers collapse to one comma-joined string per key, for example values x and y
    // become "x,y".
    val headers = response.headers.entries()
        .associateBy({ it.key }, { it.value.joinToString(",") })

    if (response.status.isSuccess()) {
        AppResult.Success(
            ApiResponse(
                status = status,
                headers = headers,
                body = response.body<BusinessSession.ResponseDto<DiscoveryFileApi.TransferResponse>>(),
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
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    // The second log goes to ConfigScopeLogger with method name, path and timestamp in epoch
    // milliseconds, after the AppLog error entry.
    ConfigScopeLogger.logApiException(
        method = apiRequest.method.name,
        path = apiRequest.path,
        throwable = e,
        timestampMillis = Clock.System.now().toEpochMilliseconds(),
    )
    AppResult.Exception(e)
}
