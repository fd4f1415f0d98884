/*
 * Fetches a profile through the given ApiClient and decodes a 2xx reply as
 * ResponseDto<ProfileApi.ShowResponse>. Any other status yields Failure with status and headers
 * but no body, and a thrown exception yields AppResult.Exception. The outcomes match
 * followByUsernameRequest and differ only in the body type decoded on success.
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

suspend fun getProfileRequest(client: ApiClient, apiRequest: ApiRequest) = try {
    val response = client.executeRequest(apiRequest)
    // Multi-valued headers collapse to one string each, for example two "Set-Cookie" entries
    // joined with a comma.
    val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }

    if (response.status.isSuccess())
        AppResult.Success(
            data = ApiResponse(
                status = response.status.value,
                headers = headers,
                body = response.body<BusinessSession.ResponseDto<ProfileApi.ShowResponse>>(),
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
    // The exception goes to AppLog and to ConfigScopeLogger, stamped with the current epoch
    // milliseconds, and callers then receive it as a value.
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    ConfigScopeLogger.logApiException(
        method = apiRequest.method.name,
        path = apiRequest.path,
        throwable = e,
        timestampMillis = Clock.System.now().toEpochMilliseconds()
    )
    AppResult.Exception(e)
}
