/*
 * Sends the batch create share request through ApiClient and sorts the outcome into AppResult:
 * Success holds the decoded response on a 2xx status, Failure holds only status and headers
 * otherwise, and Exception follows logging of anything thrown.
 */
package com.syrolin.anymore.service.share.data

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

/** 发送批量创建共享链接请求。 */
internal suspend inline fun ApiClient.postBatchCreateShare(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareManagementApi.BatchCreateResponse>>, ApiResponse<Unit>> {
    return try {
        // The request and the body decoding both run inside try, so a decoding error also ends in
        // the Exception branch.
        val response = executeRequest(apiRequest)
        // Multi-valued headers become one comma-joined string; for example, values a and b give
        // "a,b".
        val headers = response.headers.entries().associate { (name, values) ->
            name to values.joinToString(",")
        }
        val code = response.status.value
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(code, headers, response.body<BusinessSession.ResponseDto<ShareManagementApi.BatchCreateResponse>>()),
            )
        } else {
            // 非 2xx 响应以 Failure 返回，错误体类型为 Unit，不读取 body。
            AppResult.Failure(ApiResponse(code, headers, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // Besides the app log, the error goes to ConfigScopeLogger with the method, the path and
        // the current epoch milliseconds.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
