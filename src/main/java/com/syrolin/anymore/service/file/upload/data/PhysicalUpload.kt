/*
 * Sends one prebuilt request through the given client and sorts the outcome into three results. A
 * 2xx status gives Success with the parsed business response body. Any other status gives Failure
 * with no body. A thrown exception is logged, reported and returned as Exception. Both Success and
 * Failure carry the numeric status code and the flattened response headers.
 */
package com.syrolin.anymore.service.file.upload.data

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
 * 执行一次物理上传请求：2xx 解析为成功响应，其余为失败响应（均附带状态码与合并后的响应头）；
 * 出现异常时记录日志并上报，然后返回 [AppResult.Exception]。
 */
internal suspend fun physicalUpload(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<
    ApiResponse<BusinessSession.ResponseDto<ReceiverUploadApi.Response>>,
    ApiResponse<Unit>,
    > =
    try {
        val response = client.executeRequest(apiRequest)
        // A header that arrives with several values is joined with commas, so two values "a" and
        // "b" for one name become the single string "a,b". Each header name maps to exactly one
        // string.
        val headers = response.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
        val status = response.status.value
        if (response.status.isSuccess()) {
            // Unit 类型的响应体不解析，直接记为 null
            val body = if (BusinessSession.ResponseDto::class == Unit::class) {
                null
            } else {
                response.body<BusinessSession.ResponseDto<ReceiverUploadApi.Response>>()
            }
            AppResult.Success(ApiResponse(status, headers, body))
        } else {
            val errorBody = if (Unit::class == Unit::class) null else response.body<Unit>()
            AppResult.Failure(ApiResponse(status, headers, errorBody))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The method name, path and current epoch-millisecond time go to the config-scope logger.
        // The exception still ends up as a value rather than being rethrown.
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
