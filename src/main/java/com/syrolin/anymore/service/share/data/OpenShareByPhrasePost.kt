/*
 * Opens a share by its phrase and wraps the reply in a three-way AppResult. A 2xx status gives
 * Success with the decoded OpenPhraseResponse envelope. Any other status gives Failure carrying
 * only the status and headers. A thrown exception is logged twice and returned as
 * AppResult.Exception.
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

internal suspend inline fun ApiClient.openShareByPhrasePost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareAppApi.OpenPhraseResponse>>, ApiResponse<Unit>> =
    try {
        val response = executeRequest(apiRequest)
        // Flattens multi-valued headers into one string per name, so a header sent with the values
        // a and b is stored as "a,b".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value

        if (response.status.isSuccess()) {
            // A Unit body is not read from the response.
            val body = if (BusinessSession.ResponseDto::class == Unit::class) null
            else response.body<BusinessSession.ResponseDto<ShareAppApi.OpenPhraseResponse>>()
            AppResult.Success(ApiResponse(statusCode, headers, body))
        } else {
            // The condition compares Unit with itself, so a failure response never carries a body,
            // only its status code and headers.
            val errorBody = if (Unit::class == Unit::class) null else response.body<Unit>()
            AppResult.Failure(ApiResponse(statusCode, headers, errorBody))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
