/*
 * Runs the voucher list request and maps it to AppResult in the same way as the count call,
 * differing only in decoding ListResponse on success. Status and merged headers reach both Success
 * and Failure, while any thrown exception goes to two loggers before being wrapped.
 */
package com.syrolin.anymore.service.traffic.data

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
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
internal suspend fun ApiClient.executeTrafficVoucherList(request: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<TrafficVoucherApi.ListResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(request)
        val headers = response.headers
            .entries()
            .associate { (key, values) -> key to values.joinToString(",") }
        val status = response.status.value
        if (response.status.isSuccess()) {
            // A body that does not match ListResponse throws here, and the catch reports it as an
            // exception, not a failed status.
            val decoded = response.body<BusinessSession.ResponseDto<TrafficVoucherApi.ListResponse>>()
            AppResult.Success(ApiResponse(status, headers, decoded))
        } else {
            // The error body type is Unit, so the body is not read.
            AppResult.Failure(ApiResponse<Unit>(status, headers, null))
        }
    } catch (exception: Exception) {
        AppLog.e("lib-api-core/ApiClient", request.path, exception)
        // The timestamp is read when the exception is caught, in epoch milliseconds, not when the
        // request was sent.
        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            exception,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(exception)
    }
}
