/*
 * Sends a request through the ApiClient and maps the outcome to AppResult: Success with the
 * decoded body on a 2xx status, Failure with status and headers only otherwise, and Exception when
 * sending or decoding throws.
 */
package com.syrolin.anymore.service.file.download.data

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
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
suspend fun ApiClient.shareAppPrepare(
    apiRequest: ApiRequest,
): AppResult<
        ApiResponse<BusinessSession.ResponseDto<ShareAppPrepareApi.Response>>,
        ApiResponse<Unit>,
> {
    try {
        val response = executeRequest(apiRequest)

        val headers = mutableMapOf<String, String>()
        // Multi-valued headers are collapsed into one comma-joined string, so values a and b
        // become "a,b".
        response.headers.forEach { name, values ->
            headers[name] = values.joinToString(",")
        }

        val statusCode = response.status.value

        // isSuccess means 200..299, so a 304 or 404 counts as Failure.
        return if (response.status.isSuccess()) {
            // Decoding runs only on success; a body that does not fit the DTO throws and ends as
            // AppResult.Exception, not Failure.
            val body = response.body<BusinessSession.ResponseDto<ShareAppPrepareApi.Response>>()
            AppResult.Success(
                ApiResponse(
                    statusCode,
                    headers,
                    body,
                )
            )
        } else {
            // A Unit error body is never read from the response.
            val errorBody: Unit? = null
            AppResult.Failure(
                ApiResponse(
                    statusCode,
                    headers,
                    errorBody
                )
            )
        }
    } catch (e: Exception) {
        // The exception goes to the app log and, with the current epoch millis, to
        // ConfigScopeLogger, and is then returned rather than rethrown.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        return AppResult.Exception(e)
    }
}
