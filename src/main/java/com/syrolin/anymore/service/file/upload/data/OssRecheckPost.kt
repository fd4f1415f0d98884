/*
 * Sends one request through the ApiClient and turns the reply into Success, Failure or Exception.
 * A 2xx reply keeps its status, headers and decoded ResponseDto of OssPrepareApi.Response. Other
 * statuses keep their status and headers but no body.
 */
package com.syrolin.anymore.service.file.upload.data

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

internal suspend fun ApiClient.ossRecheckPost(
    request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<OssPrepareApi.Response>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(request)
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        if (response.status.isSuccess()) {
            // A Unit body is never read from the response
            val dto = if (BusinessSession.ResponseDto::class == Unit::class) {
                null
            } else {
                // The class check above is always false, so a 2xx body is always decoded here, and
                // a decoding error falls through to the catch below.
                response.body<BusinessSession.ResponseDto<OssPrepareApi.Response>>()
            }
            AppResult.Success(ApiResponse(response.status.value, headers, dto))
        } else {
            val dto = if (Unit::class == Unit::class) null else response.body<Unit>()
            AppResult.Failure(ApiResponse(response.status.value, headers, dto))
        }
    } catch (e: Exception) {
        // Any exception from sending or decoding is logged to AppLog and ConfigScopeLogger before
        // being returned.
        AppLog.e("lib-api-core/ApiClient", request.path, e)
        ConfigScopeLogger.logApiException(request.method.name, request.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
