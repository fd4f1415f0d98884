package com.syrolin.anymore.service.notification.data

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
import kotlinx.coroutines.coroutineScope

/**
 * Sends the pin-conversation request; a successful status yields the decoded body,
 * any other status a failure without body, and a thrown exception is logged and returned.
 */
internal suspend fun ApiClient.postPinConversation(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<Unit>> = coroutineScope {
    try {
        val response = executeRequest(apiRequest)
        // Repeated headers are joined with commas, so each name maps to one string that keeps all
        // its values.
        val headers = response.headers.entries().associate { entry -> entry.key to entry.value.joinToString(",") }
        val status = response.status.value
        if (response.status.isSuccess()) {
            // If this read or cast throws, the catch below returns it as AppResult.Exception.
            val body = response.call.bodyNullable(typeInfo<BusinessSession.ResponseDto<Unit>>())
                as BusinessSession.ResponseDto<Unit>
            AppResult.Success(ApiResponse(status, headers, body))
        } else {
            // The error body type is Unit, so nothing is read from the response
            AppResult.Failure(ApiResponse<Unit>(status, headers, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The timestamp is taken when the exception is caught, in epoch milliseconds.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
