/*
 * Sends the creator-phrase report request and maps the reply into an AppResult. A 2xx status
 * decodes a ResponseDto envelope with a Unit payload. Other statuses give Failure with only the
 * status and headers, and exceptions become AppResult.Exception.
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

internal suspend inline fun ApiClient.reportCreatorPhrasePost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<Unit>> =
    try {
        val response = executeRequest(apiRequest)
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value

        // On a 2xx status the body is always decoded, because the ResponseDto class never equals
        // Unit, even though its inner payload type is Unit.
        if (response.status.isSuccess()) {
            // A Unit body is not read from the response.
            val body = if (BusinessSession.ResponseDto::class == Unit::class) null
            else response.body<BusinessSession.ResponseDto<Unit>>()
            AppResult.Success(ApiResponse(statusCode, headers, body))
        } else {
            val errorBody = if (Unit::class == Unit::class) null else response.body<Unit>()
            AppResult.Failure(ApiResponse(statusCode, headers, errorBody))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // Records the HTTP method, path, exception and current wall-clock time in epoch
        // milliseconds, after the AppLog entry above.
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
