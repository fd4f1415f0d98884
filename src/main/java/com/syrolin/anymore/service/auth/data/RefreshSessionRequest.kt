/*
 * Performs a session-refresh call and maps its outcome to an AppResult. A 2xx status yields
 * Success carrying the status, headers and decoded refresh response wrapper. Any other status
 * yields Failure with the same metadata and a null body. Any Exception thrown while sending or
 * decoding is logged and returned as AppResult.Exception.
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
suspend inline fun ApiClient.refreshSessionRequest(
    request: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<RefreshSessionApi.Response>>, ApiResponse<Unit>> {
    return try {
        val httpResponse: HttpResponse = executeRequest(request)
        // Each header name maps to all its values joined by commas, so the Cache-Control values
        // "no-cache" and "no-store" give "no-cache,no-store".
        val headers = buildMap {
            httpResponse.headers.entries().forEach { (name, values) ->
                put(name, values.joinToString(","))
            }
        }
        val status = httpResponse.status.value
        // isSuccess covers 200 through 299, so a 401 or a 304 goes to the Failure branch.
        if (httpResponse.status.isSuccess()) {
            val bodyType = try {
                typeOf<BusinessSession.ResponseDto<RefreshSessionApi.Response>>()
            } catch (ignored: Throwable) {
                null
            }
            // The body type keeps its generic argument when typeOf succeeds, and a null body
            // throws on the cast, which the catch reports as an Exception.
            val body: BusinessSession.ResponseDto<RefreshSessionApi.Response> =
                httpResponse.call.bodyNullable(
                    TypeInfo(BusinessSession.ResponseDto::class, bodyType)
                ) as BusinessSession.ResponseDto<RefreshSessionApi.Response>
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
        // Both logs are written before the Exception result is built, and the API log is stamped
        // with the request method, the path and the current epoch milliseconds.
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
