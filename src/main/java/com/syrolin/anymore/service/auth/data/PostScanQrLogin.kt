/*
 * Runs one QR-scan login request and sorts the outcome three ways: 2xx responses become Success
 * with a decoded ScanResponse body, other statuses become Failure without a body, and thrown
 * exceptions become Exception after logging.
 */
package com.syrolin.anymore.service.auth.data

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

suspend fun postScanQrLogin(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<
        ApiResponse<BusinessSession.ResponseDto<QrAuthApi.ScanResponse>>,
        ApiResponse<Unit>
        > {
    return try {
        val response = client.executeRequest(apiRequest)
        // Flattens multi-valued headers into one comma-joined string each, so values a and b
        // become "a,b".
        val headers = response.headers.entries()
            .associate { it.key to it.value.joinToString(",") }
        val status = response.status.value
        if (response.status.isSuccess()) {
            val body = response.body<BusinessSession.ResponseDto<QrAuthApi.ScanResponse>>()
            AppResult.Success(ApiResponse(status, headers, body))
        } else {
            // Non-2xx responses keep status and headers but carry a null body, since the body is
            // never read.
            AppResult.Failure(ApiResponse(status, headers, null))
        }
    } catch (e: Exception) {
        // Decoding errors after a 2xx status also land here and are logged with the request path.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
