/*
 * Sends one prepared request through the ApiClient and sorts the outcome into three AppResult
 * cases: a 2xx status gives Success with the decoded ResponseDto of a CheckResponse, any other
 * status gives Failure, and a thrown exception gives Exception. Status and headers travel with
 * both Success and Failure.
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

internal suspend fun checkTrafficVoucherCodeRequest(
    client: ApiClient,
    request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<TrafficVoucherApi.CheckResponse>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(request)
        // Multi-valued headers are flattened into comma-separated strings
        val headers = response.headers.entries().associate { (key, values) -> key to values.joinToString(",") }
        val status = response.status.value
        if (response.status.isSuccess()) {
            // This class check is never true, so body() always runs; a body that fails to decode
            // throws into the catch and yields Exception, not Failure.
            val body: BusinessSession.ResponseDto<TrafficVoucherApi.CheckResponse>? =
                if (BusinessSession.ResponseDto::class == Unit::class) null else response.body()
            AppResult.Success(ApiResponse(status, headers, body))
        } else {
            // Unit always equals Unit, so the error body is never read and Failure holds null.
            val body: Unit? = if (Unit::class == Unit::class) null else response.body()
            AppResult.Failure(ApiResponse(status, headers, body))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", request.path, e)
        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
