/*
 * Posts a profile report and wraps the outcome in AppResult. Only a 2xx status has its body
 * decoded, as a ResponseDto of ReportResponse; any other status gives a Failure with status and
 * headers only, and anything thrown gives Exception.
 */
package com.syrolin.anymore.service.user.data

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

internal suspend fun ApiClient.postReportProfile(apiRequest: ApiRequest) =
    try {
        val response = executeRequest(apiRequest)
        val responseHeaders = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val responseCode = response.status.value

        // Because the error branch reads no body, a non-2xx reply cannot reach the catch through a
        // failed decode.
        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    status = responseCode,
                    headers = responseHeaders,
                    body = response.body<BusinessSession.ResponseDto<ProfileReportApi.ReportResponse>>()
                )
            )
        } else {
            // A Unit error body is not read from the response.
            AppResult.Failure(
                ApiResponse<Unit>(
                    status = responseCode,
                    headers = responseHeaders,
                    body = null
                )
            )
        }
    } catch (exception: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, exception)
        // Each exception is written to the app log and also recorded with method, path and the
        // current time in epoch milliseconds.
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, exception, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(exception)
    }
