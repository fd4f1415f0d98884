/*
 * Sends a request through the ApiClient and sorts what comes back into one of three AppResult
 * cases. A 2xx reply becomes Success carrying the decoded conversation-list envelope. Any other
 * status becomes Failure carrying only status and headers. Exception covers anything thrown while
 * sending or decoding. Status and headers are gathered before the branch so both result cases
 * carry them.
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

/**
 * Any Exception is caught, so callers receive every outcome as a value.
 */
suspend fun ApiClient.listConversationsPost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<ImConvApi.ListResponse>>, ApiResponse<Unit>> {
    return try {
        val httpResponse = executeRequest(apiRequest)
        
        // Each header name ends up with one string: several values are joined with commas, so
        // values a and b become "a,b".
        val responseHeaders = mutableMapOf<String, String>()
        httpResponse.headers.entries().forEach { (key, values) ->
            responseHeaders[key] = values.joinToString(",")
        }
        
        val responseStatusCode = httpResponse.status.value
        
        // isSuccess accepts only 200 through 299; redirects and errors both become Failure.
        if (httpResponse.status.isSuccess()) {
            // If the body does not decode into this type, the call throws and the result becomes
            // AppResult.Exception, not Failure.
            val body: BusinessSession.ResponseDto<ImConvApi.ListResponse>? = httpResponse.call.body<BusinessSession.ResponseDto<ImConvApi.ListResponse>>()
            
            AppResult.Success(
                data = ApiResponse(
                    status = responseStatusCode,
                    headers = responseHeaders,
                    body = body
                )
            )
        } else {
            // A Unit body is not read from the response
            val body: Unit? = null
            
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
        // Before this, the exception is logged twice: once to AppLog and once to ConfigScopeLogger
        // with method, path and the current epoch-millisecond time.
        AppResult.Exception(e)
    }
}
