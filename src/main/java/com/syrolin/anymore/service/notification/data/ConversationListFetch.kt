/*
 * Runs a conversation-list request and sorts the outcome into three AppResult cases. A 2xx status
 * returns Success with the status, flattened headers and the body decoded as a
 * ConversationListResponse envelope. Any other status returns Failure with no body, and any thrown
 * exception is logged and returned as Exception.
 */
package com.syrolin.anymore.service.notification.data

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

suspend fun ApiClient.fetchConversationList(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<NotificationApi.ConversationListResponse>>, ApiResponse<Unit>> {
    try {
        val response = executeRequest(apiRequest)
        // Each header name maps to all its values joined by commas, so values a and b become
        // "a,b".
        val headersMap = mutableMapOf<String, String>().apply {
            response.headers.entries().forEach { (k, v) ->
                this[k] = v.joinToString(",")
            }
        }
        val statusCode = response.status.value
        return if (response.status.isSuccess()) {
            // A body that cannot be decoded into this type throws here and ends up in the catch
            // below.
            val body = response.body<BusinessSession.ResponseDto<NotificationApi.ConversationListResponse>>()
            AppResult.Success(ApiResponse(statusCode, headersMap, body))
        } else {
            // The error type is Unit, so the error body is not read
            AppResult.Failure(ApiResponse<Unit>(statusCode, headersMap, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        return AppResult.Exception(e)
    }
}
