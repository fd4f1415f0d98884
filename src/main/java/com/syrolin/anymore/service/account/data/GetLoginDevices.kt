/*
 * Runs the request through executeRequest and returns Success holding a
 * BusinessSession.ResponseDto of DevicesApi.ListResponse when the status is 2xx. For other
 * statuses it returns Failure with the code and headers and a null body. Anything thrown in the
 * try block is written to AppLog and ConfigScopeLogger before being wrapped as
 * AppResult.Exception.
 */
package com.syrolin.anymore.service.account.data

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

suspend fun ApiClient.getLoginDevices(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<DevicesApi.ListResponse>>, ApiResponse<Unit>> = try {
    val httpResponse: HttpResponse = executeRequest(apiRequest)
    // Repeated header values are joined with commas, giving one string per header name.
    val headers = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
    val code = httpResponse.status.value
    // A 404, for example, fails isSuccess and yields Failure(404, headers, null).
    if (httpResponse.status.isSuccess()) {
        // Decoding failures land in the catch branch below, not in Failure.
        val body = httpResponse.body<BusinessSession.ResponseDto<DevicesApi.ListResponse>>()
        AppResult.Success(ApiResponse(code, headers, body))
    } else {
        // The error type is Unit, so the body is not read
        val err: Unit? = null
        AppResult.Failure(ApiResponse(code, headers, err))
    }
} catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    ConfigScopeLogger.logApiException(
        apiRequest.method.name,
        apiRequest.path,
        e,
        Clock.System.now().toEpochMilliseconds()
    )
    AppResult.Exception(e)
}
