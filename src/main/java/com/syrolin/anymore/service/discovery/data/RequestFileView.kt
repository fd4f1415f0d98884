/*
 * Runs a discovery file-view request and wraps the reply in an AppResult. Response headers are
 * copied into a flat map first. The status then chooses between a Success carrying the decoded
 * ResponseDto and a Failure holding only the code and headers. Exceptions, including those raised
 * while decoding, go to AppLog and ConfigScopeLogger and come back as AppResult.Exception.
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
 * 请求发现文件查看
 */
suspend inline fun ApiClient.requestFileView(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<DiscoveryFileViewApi.Response>>, ApiResponse<Unit?>> = try {
    executeRequest(apiRequest).let { res ->
        val headers = mutableMapOf<String, String>()
        for ((k, v) in res.headers.entries()) {
            // All values for one header name are joined with commas, so "x" and "y" become "x,y".
            headers[k] = v.joinToString(",")
        }
        val code = res.status.value
        // isSuccess covers 200..299, so a 500 reply skips body decoding and returns a Failure.
        if (res.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    code,
                    headers,
                    res.body<BusinessSession.ResponseDto<DiscoveryFileViewApi.Response>>(),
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
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    // The exception is recorded with the HTTP method name, the path and the current epoch
    // milliseconds.
    ConfigScopeLogger.logApiException(
        apiRequest.method.name,
        apiRequest.path,
        e,
        Clock.System.now().toEpochMilliseconds()
    )
    AppResult.Exception(e)
}
