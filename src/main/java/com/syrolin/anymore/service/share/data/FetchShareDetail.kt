/*
 * Sends a share-detail request through the ApiClient and sorts the outcome into three cases. A
 * status in 200..299 yields Success with the decoded body. Any other status yields Failure with
 * the code and headers but no body. A thrown exception is logged twice and returned as Exception.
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

/** 获取共享详情 */
internal suspend fun ApiClient.fetchShareDetail(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareManagementApi.DetailResponse>>, ApiResponse<Unit>> =
    try {
        val httpResponse = executeRequest(apiRequest)
        // A header with several values is joined into one string with commas, so the values "a"
        // and "b" become "a,b".
        val headers = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
        val code = httpResponse.status.value
        if (httpResponse.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    code,
                    headers,
                    httpResponse.body<BusinessSession.ResponseDto<ShareManagementApi.DetailResponse>>(),
                ),
            )
        } else {
            // The body slot is null here, so a non-2xx response is never decoded.
            AppResult.Failure(
                ApiResponse(
                    code,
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
        // Body decoding runs inside the try, so a malformed success payload ends up here rather
        // than in Failure.
        AppResult.Exception(e)
    }
