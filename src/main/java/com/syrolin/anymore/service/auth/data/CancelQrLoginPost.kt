/*
 * Executes the caller-supplied request through the client and folds the outcome into a three-way
 * AppResult. A 2xx response is decoded into a session envelope wrapping a QR status. Any other
 * status becomes a Failure holding only the code and headers. Thrown exceptions are logged twice
 * and wrapped.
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
 * 取消二维码登录。
 *
 * @param client    已创建的 [ApiClient] 实例。
 * @param apiRequest 请求配置，含 method 等元数据。
 * @return 统一返回状态，成功时包含结构化 [BusinessSession.ResponseDto]。
 */
suspend fun cancelQrLoginPost(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<QrAuthApi.StatusResponse>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(apiRequest)
        // Flattens headers to one string per name; a header sent twice with values a and b becomes
        // "a,b".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        if (response.status.isSuccess()) {
            // Decoding sits inside the try, so a body not matching this envelope lands in the
            // Exception branch, not Failure.
            val data = response.call.body<BusinessSession.ResponseDto<QrAuthApi.StatusResponse>>()
            AppResult.Success(
                ApiResponse(
                    response.status.value,
                    headers,
                    data,
                ),
            )
        } else {
            // The body is passed as null, so callers of a non-2xx result can only act on the
            // status code and headers.
            AppResult.Failure(
                ApiResponse(
                    response.status.value,
                    headers,
                    null,
                ),
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        // Reached only after both log calls have run with the request method, path and current
        // epoch milliseconds.
        AppResult.Exception(e)
    }
}
