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

/** 获取共享统计 */
internal suspend fun ApiClient.fetchShareStats(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareManagementApi.StatsResponse>>, ApiResponse<Unit>> =
    try {
        val httpResponse = executeRequest(apiRequest)
        // A header sent twice with the values x and y is flattened to the single string "x,y".
        val headers = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
        val code = httpResponse.status.value
        if (httpResponse.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    code,
                    headers,
                    httpResponse.body<BusinessSession.ResponseDto<ShareManagementApi.StatsResponse>>(),
                ),
            )
        } else {
            // No body is read for a status outside 200..299, and the data slot stays null.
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
        // The epoch-millisecond timestamp is taken when the error is logged, not when the request
        // started.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        // A failure to decode the success body also lands here, because decoding sits inside the
        // try.
        AppResult.Exception(e)
    }
