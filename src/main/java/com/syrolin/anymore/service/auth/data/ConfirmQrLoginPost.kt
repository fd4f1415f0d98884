/*
 * Executes the caller-supplied request and maps the reply into AppResult. It returns Success with
 * the decoded session envelope on 2xx and Failure with status and headers otherwise. It returns
 * Exception after logging when anything throws.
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

/**
 * 确认二维码登录。
 *
 * @param client    已创建的 [ApiClient] 实例。
 * @param apiRequest 请求配置，含 method 等元数据。
 * @return 统一返回状态，成功时包含结构化 [BusinessSession.ResponseDto]。
 */
suspend fun confirmQrLoginPost(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<QrAuthApi.StatusResponse>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(apiRequest)
        // Multi-valued headers are comma-joined into one entry per name, so repeated values such
        // as x and y are kept as "x,y".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        if (response.status.isSuccess()) {
            // The generic type decides the deserialization target; a decoding error is caught
            // below and returned as Exception.
            val data = response.call.body<BusinessSession.ResponseDto<QrAuthApi.StatusResponse>>()
            AppResult.Success(
                ApiResponse(
                    response.status.value,
                    headers,
                    data,
                ),
            )
        } else {
            // Non-success statuses (for example 401) produce Failure with a null body; no error
            // payload is read.
            AppResult.Failure(
                ApiResponse(
                    response.status.value,
                    headers,
                    null,
                ),
            )
        }
    } catch (e: Exception) {
        // The error is first written to the app log under a fixed tag with the request path.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // It is then recorded by method name, path and the current wall-clock time in epoch
        // milliseconds.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
