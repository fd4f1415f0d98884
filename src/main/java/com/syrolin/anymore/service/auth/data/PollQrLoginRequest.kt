/*
 * Sends a QR-login poll and sorts the outcome into three results. A 2xx response has its body
 * decoded into the poll response wrapper and becomes Success. Any other status becomes Failure,
 * and its body is not read. A thrown exception is logged and wrapped as Exception. Both response
 * results carry the status code and flattened headers.
 */
package com.syrolin.anymore.service.auth.data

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
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
suspend inline fun ApiClient.pollQrLoginRequest(
    request: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<QrLoginApi.PollResponse>>, ApiResponse<Unit>> {
    return try {
        val httpResponse: HttpResponse = executeRequest(request)
        // A header with several values is flattened into one comma-joined string, so the values
        // "a" and "b" become "a,b".
        val headers = buildMap {
            httpResponse.headers.entries().forEach { (name, values) ->
                put(name, values.joinToString(","))
            }
        }
        val status = httpResponse.status.value
        if (httpResponse.status.isSuccess()) {
            // If the full generic type cannot be built, null is passed on and decoding gets only
            // the raw wrapper class.
            val bodyType = try {
                typeOf<BusinessSession.ResponseDto<QrLoginApi.PollResponse>>()
            } catch (ignored: Throwable) {
                null
            }
            // A null body fails this non-null cast and ends up in the catch below as an Exception
            // result.
            val body = httpResponse.call.bodyNullable(
                TypeInfo(BusinessSession.ResponseDto::class, bodyType)
            ) as BusinessSession.ResponseDto<QrLoginApi.PollResponse>
            AppResult.Success(
                ApiResponse(status = status, headers = headers, body = body)
            )
        } else {
            // Unit error bodies are not read from the response
            val errorBody: Unit? = null
            AppResult.Failure(
                ApiResponse(status = status, headers = headers, body = errorBody)
            )
        }
    } catch (throwable: Exception) {
        // Only Exception subclasses are caught here, and each one is logged twice.
        AppLog.e("lib-api-core/ApiClient", request.path, throwable)
        ConfigScopeLogger.logApiException(
            method = request.method.name,
            path = request.path,
            throwable = throwable,
            timestampMillis = Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(throwable)
    }
}
