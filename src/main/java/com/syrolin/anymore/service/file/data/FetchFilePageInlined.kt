/*
 * Runs one request through the given client and sorts the outcome into a three-way AppResult. A
 * 2xx status decodes the body as a response holding file-list data. Any other status yields a
 * Failure without a body, and a thrown exception is logged and returned as Exception.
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

internal suspend inline fun fetchFilePageInlined(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<FileListApi.ResponseData>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(apiRequest)
        val resHeaders = mutableMapOf<String, String>()
        // Each header name keeps all its values joined by commas, so values "a" and "b" become
        // "a,b".
        response.headers.entries().forEach { (key, values) ->
            resHeaders[key] = values.joinToString(",")
        }
        val status = response.status.value
        if (response.status.isSuccess()) {
            val body = response.body<BusinessSession.ResponseDto<FileListApi.ResponseData>>()
            AppResult.Success(ApiResponse(status, resHeaders, body))
        } else {
            AppResult.Failure(ApiResponse(status, resHeaders, null))
        }
    } catch (e: Exception) {
        // The error log and the config-scope log both record the failing path, and the latter also
        // records the method and the current epoch-millisecond time.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
