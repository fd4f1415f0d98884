/*
 * Posts a password update through the ApiClient and maps the reply the same way as the locale
 * update. A 2xx status decodes a response DTO holding a list of strings into Success, other
 * statuses give a Failure with no body, and thrown exceptions are logged and wrapped as Exception.
 */
package com.syrolin.anymore.service.account.data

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

suspend fun ApiClient.updatePasswordPost(
    request: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<List<String>>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(request)

        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        // Status and headers are kept for both outcomes, so callers can inspect a non-2xx reply,
        // e.g. a 400 still carries its headers.
        val statusCode = response.status.value
        if (response.status.isSuccess()) {
            val body = response.body<BusinessSession.ResponseDto<List<String>>>()
            AppResult.Success(
                ApiResponse(
                    statusCode,
                    headers,
                    body
                )
            )
        } else {
            // isSuccess accepts only 200–299, so e.g. a 401 arrives here with a null body.
            AppResult.Failure(
                ApiResponse(
                    statusCode,
                    headers,
                    null
                )
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", request.path, e)
        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        // Both loggers run before the exception is wrapped, so callers get the error without
        // needing to log it again.
        AppResult.Exception(e)
    }
}
