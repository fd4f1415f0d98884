/*
 * Posts a QR login creation request and turns the HTTP outcome into an AppResult. Statuses in
 * 200..299 give Success with the body decoded as a ResponseDto of CreateResponse. Other statuses
 * give Failure whose body is left null. Exceptions from sending or decoding are written to AppLog
 * and ConfigScopeLogger and returned as Exception.
 */
package com.syrolin.anymore.service.auth.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlin.time.Clock

internal suspend inline fun ApiClient.postQrLogin(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<QrLoginApi.CreateResponse>>, ApiResponse<Unit>> {
    return try {
        val response: HttpResponse = executeRequest(apiRequest)
        val flattenedHeaders = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value

        // On success, the class comparison below is false because ResponseDto is not Unit, so the
        // body is always decoded.
        if (response.status.isSuccess()) {
            // A Unit body type is never read from the response
            val body: BusinessSession.ResponseDto<QrLoginApi.CreateResponse>? = if (
                BusinessSession.ResponseDto::class == Unit::class
            ) null else response.body<BusinessSession.ResponseDto<QrLoginApi.CreateResponse>>()

            AppResult.Success(
                ApiResponse(
                    statusCode,
                    flattenedHeaders,
                    body
                )
            )
        } else {
            val body: Unit? = if (
                Unit::class == Unit::class
            ) null else response.body<Unit>()

            AppResult.Failure(
                ApiResponse(
                    statusCode,
                    flattenedHeaders,
                    body
                )
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The timestamp comes from Clock.System in epoch milliseconds, taken when the exception is
        // caught rather than when the request was sent.
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
