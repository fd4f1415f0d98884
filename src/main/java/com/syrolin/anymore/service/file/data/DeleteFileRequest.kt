/*
 * Runs one prepared file-deletion call through ApiClient and maps the result to one of three
 * AppResult cases. A 2xx status gives Success with the status code, flattened headers and the
 * decoded business envelope. Any other status gives Failure with status and headers only. A thrown
 * error is logged and returned as Exception.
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
 * 删除文件请求：以 POST 执行请求，并将响应封装为 AppResult。
 */
internal suspend fun deleteFileRequest(
    client: ApiClient,
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(apiRequest)
        // Repeated headers are joined with commas, so a header sent twice with values a and b
        // becomes the single entry "a,b".
        val headerMap = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value
        if (response.status.isSuccess()) {
            // Only 2xx responses are decoded here; if decoding throws, the catch below reports it
            // as Exception, not Failure.
            val business = response.body<BusinessSession.ResponseDto<Unit>>()
            AppResult.Success(ApiResponse(statusCode, headerMap, business))
        } else {
            // 错误类型为 Unit，不读取响应体
            AppResult.Failure(ApiResponse(statusCode, headerMap, null))
        }
    } catch (e: Exception) {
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
