/*
 * Sends one discovery preview-image request through ApiClient and sorts the result into three
 * AppResult cases. Response headers are flattened into a map first. A 2xx status then decodes the
 * body into the response DTO, and any other status gives a Failure with no body. A thrown
 * Exception is logged and returned as AppResult.Exception.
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

/**
 * 请求发现预览文件图片
 */
suspend inline fun ApiClient.requestFilePreviewImage(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<DiscoveryFileApi.PreviewImageResponse>>, ApiResponse<Unit?>> = try {
    executeRequest(apiRequest).let { res ->
        val headers = mutableMapOf<String, String>()
        for ((k, v) in res.headers.entries()) {
            // Each header name maps to all its values joined by commas, so values "a" and "b"
            // become "a,b".
            headers[k] = v.joinToString(",")
        }
        val code = res.status.value
        // Only 2xx statuses count as success; a 304 or 404, for example, goes to the Failure
        // branch with a null body.
        if (res.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    code,
                    headers,
                    res.body<BusinessSession.ResponseDto<DiscoveryFileApi.PreviewImageResponse>>(),
                )
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            AppResult.Failure(
                ApiResponse(
                    code,
                    headers,
                    null
                )
            )
        }
    }
} catch (e: Exception) {
    // Errors thrown by body() while decoding also reach this branch, because that call sits inside
    // the try.
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    ConfigScopeLogger.logApiException(
        apiRequest.method.name,
        apiRequest.path,
        e,
        Clock.System.now().toEpochMilliseconds()
    )
    AppResult.Exception(e)
}
