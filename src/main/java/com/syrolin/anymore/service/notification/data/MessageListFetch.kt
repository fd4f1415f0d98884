/*
 * Runs a message-list request and turns the reply into an AppResult, following the same steps as
 * the conversation-list fetch. Statuses 200 through 299 yield Success with the status, headers and
 * a decoded MessageListResponse envelope. Other statuses yield Failure without a body, and
 * exceptions are logged and wrapped as Exception.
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

suspend fun ApiClient.fetchMessageList(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<NotificationApi.MessageListResponse>>, ApiResponse<Unit>> {
    try {
        val response = executeRequest(apiRequest)
        val headersMap = mutableMapOf<String, String>().apply {
            response.headers.entries().forEach { (k, v) ->
                this[k] = v.joinToString(",")
            }
        }
        val statusCode = response.status.value
        // isSuccess holds only for statuses 200 through 299, so 204 takes this branch and 404 goes
        // to Failure.
        return if (response.status.isSuccess()) {
            val body = response.body<BusinessSession.ResponseDto<NotificationApi.MessageListResponse>>()
            AppResult.Success(ApiResponse(statusCode, headersMap, body))
        } else {
            // The error type is Unit, so the error body is not read
            AppResult.Failure(ApiResponse<Unit>(statusCode, headersMap, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The record carries the method name, path, exception and the current time in epoch
        // milliseconds.
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        return AppResult.Exception(e)
    }
}
