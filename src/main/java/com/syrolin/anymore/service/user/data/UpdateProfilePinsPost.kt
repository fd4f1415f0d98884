/*
 * Posts the profile pins update and returns an AppResult. On a 2xx status the body is decoded as
 * ResponseDto<ProfileSettingsApi.Response> and wrapped in Success. On any other status the result
 * is Failure carrying the status and headers with a null body. Any Exception from executeRequest,
 * decoding or the cast is caught, logged with the request method and path, and returned as
 * AppResult.Exception.
 */
package com.syrolin.anymore.service.user.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlin.time.Clock

internal suspend fun ApiClient.updateProfilePinsPost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<ProfileSettingsApi.Response>>, ApiResponse<Unit>> {
    return try {
        val response: HttpResponse = executeRequest(apiRequest)
        // Each header name maps to one comma-joined string of its values, so the caller loses the
        // split between separate values.
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val status = response.status.value
        if (response.status.isSuccess()) {
            // The full generic type lets the decoder build the nested Response; if it can't be
            // made, the type is null.
            val type = try {
                typeOf<BusinessSession.ResponseDto<ProfileSettingsApi.Response>>()
            } catch (e: Throwable) {
                null
            }
            @Suppress("UNCHECKED_CAST")
            val body = response.call.bodyNullable(
                TypeInfo(BusinessSession.ResponseDto::class, type)
            ) as BusinessSession.ResponseDto<ProfileSettingsApi.Response>
            AppResult.Success(ApiResponse(status, headers, body))
        } else {
            // The error body type is Unit, so no body is read.
            AppResult.Failure(ApiResponse<Unit>(status, headers, null))
        }
    } catch (e: Exception) {
        // The request is logged in two places: AppLog gets the path, and ConfigScopeLogger gets
        // the method name, the path and the current time in epoch milliseconds.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
