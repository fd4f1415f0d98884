/*
 * Sends a prepared request through the client and sorts the outcome into one of three results. A
 * success status yields its status, flattened headers and the decoded profile-settings envelope.
 * Any other status yields the status and headers with no body. A thrown error is logged to both
 * loggers and returned as an exception result.
 */
package com.syrolin.anymore.service.user.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Profile settings update POST.
 */
@OptIn(ExperimentalTime::class)
internal suspend fun ApiClient.postUpdateProfileSettings(
    request: ApiRequest,
): AppResult<
    ApiResponse<BusinessSession.ResponseDto<ProfileSettingsApi.Response>>,
    ApiResponse<Unit>,
> = try {
    val response = executeRequest(request)
    // Repeated values under one header name are joined with commas, so values a and b become
    // "a,b".
    val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
    val status = response.status.value
    if (response.status.isSuccess()) {
        // A null body fails the non-null cast and ends up in the exception branch below.
        val dto = response.call.bodyNullable(
            typeInfo<BusinessSession.ResponseDto<ProfileSettingsApi.Response>>(),
        ) as BusinessSession.ResponseDto<ProfileSettingsApi.Response>
        AppResult.Success(ApiResponse(status, headers, dto))
    } else {
        // Error responses carry no decoded body.
        AppResult.Failure(ApiResponse<Unit>(status, headers, null))
    }
} catch (e: CancellationException) {
    // This catch comes first because CancellationException is an Exception subclass; rethrowing it
    // keeps coroutine cancellation working.
    throw e
} catch (e: Exception) {
    // Any other thrown error, including decoding, is logged and returned rather than rethrown.
    AppLog.e("lib-api-core/ApiClient", request.path, e)
    ConfigScopeLogger.logApiException(
        request.method.name,
        request.path,
        e,
        Clock.System.now().toEpochMilliseconds(),
    )
    AppResult.Exception(e)
}
