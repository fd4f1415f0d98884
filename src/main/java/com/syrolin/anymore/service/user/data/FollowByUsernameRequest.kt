/*
 * Sends a follow request through the given ApiClient and turns the outcome into one of three
 * AppResult variants: Success with the decoded ResponseDto<Unit> body on a 2xx status, Failure
 * carrying only status and headers on any other status, or Exception when anything in the try
 * block throws.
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

suspend fun followByUsernameRequest(client: ApiClient, apiRequest: ApiRequest) = try {
    val response = client.executeRequest(apiRequest)
    // Repeated header names are merged into one comma-joined value, so a header sent twice as "a"
    // and "b" becomes "a,b".
    val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }

    if (response.status.isSuccess())
        AppResult.Success(
            data = ApiResponse(
                status = response.status.value,
                headers = headers,
                body = response.body<BusinessSession.ResponseDto<Unit>>(),
            )
        )
    else
        AppResult.Failure(
            // Unit error bodies are not read from the response
            error = ApiResponse(
                status = response.status.value,
                headers = headers,
                body = null
            )
        )
} catch (e: Exception) {
    // Any exception from the call or from decoding the body ends up here and is returned as a
    // value rather than rethrown.
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    ConfigScopeLogger.logApiException(
        method = apiRequest.method.name,
        path = apiRequest.path,
        throwable = e,
        timestampMillis = Clock.System.now().toEpochMilliseconds()
    )
    AppResult.Exception(e)
}
