/*
 * Sends a mute request through the ApiClient and maps the reply onto AppResult, in the same way as
 * the conversation-list call. A 2xx reply is decoded as an envelope whose payload is Unit, so only
 * the envelope's own fields carry data. A non-2xx reply has its body read and decoded as
 * ImConvApi.MuteRequest. Anything thrown is logged and returned as Exception.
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
import kotlin.Unit

suspend fun ApiClient.muteConversationPost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<ImConvApi.MuteRequest>> {
    return try {
        val httpResponse = executeRequest(apiRequest)
        
        val responseHeaders = mutableMapOf<String, String>()
        // Header values under one name are comma-joined into a single string.
        httpResponse.headers.entries().forEach { (key, values) ->
            responseHeaders[key] = values.joinToString(",")
        }
        
        val responseStatusCode = httpResponse.status.value
        
        // Only statuses 200 through 299 count as success.
        if (httpResponse.status.isSuccess()) {
            val body: BusinessSession.ResponseDto<Unit>? = httpResponse.call.body<BusinessSession.ResponseDto<Unit>>()
            
            AppResult.Success(
                data = ApiResponse(
                    status = responseStatusCode,
                    headers = responseHeaders,
                    body = body
                )
            )
        } else {
            // The error body is decoded here too, so a reply that does not fit MuteRequest throws
            // and ends as AppResult.Exception, not Failure.
            val body: ImConvApi.MuteRequest? = httpResponse.call.body<ImConvApi.MuteRequest>()
            
            AppResult.Failure(
                error = ApiResponse(
                    status = responseStatusCode,
                    headers = responseHeaders,
                    body = body
                )
            )
        }
    } catch (e: Exception) {
        // 记录异常日志
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // 记录 API 请求异常日志
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds()
        )
        // Reached after logging to both AppLog and ConfigScopeLogger.
        AppResult.Exception(e)
    }
}
