/*
 * Posts a transfer share folder request via ApiClient and wraps the reply in AppResult: a 2xx
 * status yields Success with the decoded transfer response, any other status yields Failure with
 * status code and headers but no body, and a thrown Exception is logged and returned as Exception.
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

/** 发送转存共享文件夹请求。 */
internal suspend inline fun ApiClient.postTransferShareFolder(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareFolderApi.TransferResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        val headers = response.headers.entries().associate { (name, values) ->
            name to values.joinToString(",")
        }
        // The numeric status is stored in both Success and Failure; a 404, for example, arrives as
        // Failure with code 404 and a null body.
        val code = response.status.value
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(code, headers, response.body<BusinessSession.ResponseDto<ShareFolderApi.TransferResponse>>()),
            )
        } else {
            // 非 2xx 响应以 Failure 返回，错误体类型为 Unit，不读取 body。
            AppResult.Failure(ApiResponse(code, headers, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        // A caught Exception is returned as a value, not rethrown, so the caller sees it only
        // through AppResult.
        AppResult.Exception(e)
    }
}
