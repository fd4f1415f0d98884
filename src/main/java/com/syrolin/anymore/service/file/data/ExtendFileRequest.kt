/*
 * Sends a prepared file-extension request through ApiClient and maps the outcome the same way as
 * the deletion call. A 2xx status yields Success with the status, joined headers and a decoded
 * envelope carrying an ExtendResponse. Other statuses yield a body-less Failure. Thrown errors are
 * logged to both loggers and returned as Exception.
 */
package com.syrolin.anymore.service.file.data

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

/**
 * 续期文件请求：以 POST 执行请求，并将响应封装为 AppResult。
 */
internal suspend fun extendFileRequest(
    client: ApiClient,
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<FileManagementApi.ExtendResponse>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(apiRequest)
        val headerMap = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value
        if (response.status.isSuccess()) {
            // Generic type arguments here decide how the JSON body is decoded; they must match the
            // declared Success type.
            val business = response.body<BusinessSession.ResponseDto<FileManagementApi.ExtendResponse>>()
            AppResult.Success(ApiResponse(statusCode, headerMap, business))
        } else {
            // 错误类型为 Unit，不读取响应体
            AppResult.Failure(ApiResponse(statusCode, headerMap, null))
        }
    } catch (e: Exception) {
        // The tag names ApiClient rather than this function, so these errors show up under the
        // client's log tag with the request path as message.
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
