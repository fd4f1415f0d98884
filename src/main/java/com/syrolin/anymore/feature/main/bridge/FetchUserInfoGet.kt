/*
 * Sends one request through the ApiClient and sorts the outcome into three cases. A 2xx status
 * yields Success with the decoded user-info envelope. Any other status yields Failure carrying the
 * status and headers but no body. Any thrown exception is logged to both AppLog and
 * ConfigScopeLogger and returned as Exception.
 */
package com.syrolin.anymore.feature.main.bridge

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

suspend inline fun ApiClient.fetchUserInfoGet(request: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<BridgeUserInfoDto>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(request)
        // Multi-valued headers are flattened into one comma-separated value
        val headers = response.headers.entries().associate { (name, values) -> name to values.joinToString(",") }
        val status = response.status.value
        if (response.status.isSuccess()) {
            // The reified typeInfo keeps the generic argument, so the nested BridgeUserInfoDto is
            // decoded rather than erased.
            val payload = response.call.bodyNullable(typeInfo<BusinessSession.ResponseDto<BridgeUserInfoDto>>())
                as BusinessSession.ResponseDto<BridgeUserInfoDto>
            AppResult.Success(
                ApiResponse(
                    status,
                    headers,
                    payload,
                ),
            )
        } else {
            // A Unit error body is never read
            AppResult.Failure(
                ApiResponse<Unit>(
                    status,
                    headers,
                    null,
                ),
            )
        }
    } catch (error: Exception) {
        // Decoding errors raised inside the try also land here, so a 2xx response with an
        // unreadable body returns Exception, not Success.
        AppLog.e("lib-api-core/ApiClient", request.path, error)
        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            error,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(error)
    }
}
