/*
 * Posts an unfollow-by-username request through ApiClient and turns every outcome into an
 * AppResult. A 2xx status gives Success with the decoded ResponseDto<Unit>. Any other status gives
 * Failure with the status and headers but no body. An Exception thrown while sending or decoding
 * is logged and returned as AppResult.Exception.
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

internal suspend fun ApiClient.unfollowByUsernamePost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<Unit>> {
    return try {
        val response: HttpResponse = executeRequest(apiRequest)
        // Headers with several values are joined into one string with commas, so the values a and
        // b become "a,b".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val status = response.status.value
        if (response.status.isSuccess()) {
            // If typeOf throws, TypeInfo gets a null Kotlin type and decoding has only the
            // ResponseDto class to go on.
            val type = try {
                typeOf<BusinessSession.ResponseDto<Unit>>()
            } catch (e: Throwable) {
                null
            }
            // A null body makes this cast throw, and the catch below turns that into
            // AppResult.Exception.
            @Suppress("UNCHECKED_CAST")
            val body = response.call.bodyNullable(
                TypeInfo(BusinessSession.ResponseDto::class, type)
            ) as BusinessSession.ResponseDto<Unit>
            AppResult.Success(ApiResponse(status, headers, body))
        } else {
            // The error body type is Unit, so no body is read.
            AppResult.Failure(ApiResponse<Unit>(status, headers, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
