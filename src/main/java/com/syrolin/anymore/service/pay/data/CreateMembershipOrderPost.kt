/*
 * Executes apiRequest and sorts the reply into three AppResult cases: a 2xx status decodes a
 * ResponseDto of CreateMembershipApi.Response into Success, any other status returns Failure
 * carrying only code and headers, and any caught Exception is logged before being returned as
 * AppResult.Exception.
 */
package com.syrolin.anymore.service.pay.data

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

suspend fun ApiClient.createMembershipOrderPost(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<CreateMembershipApi.Response>>, ApiResponse<Unit>> {
    try {
        val response = executeRequest(apiRequest)

        // Header names map to one string each; multiple values are joined with commas, e.g. "x"
        // and "y" give "x,y".
        val headers = response.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
        val code = response.status.value

        if (response.status.isSuccess()) {
            // A deserialization error here is thrown inside the try and ends up in the catch.
            val body = response.body<BusinessSession.ResponseDto<CreateMembershipApi.Response>>()
            return AppResult.Success(ApiResponse(code, headers, body))
        } else {
            // The error body type is Unit, so it is not read.
            return AppResult.Failure(ApiResponse(code, headers, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The exception goes to both AppLog and ConfigScopeLogger before returning.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        return AppResult.Exception(e)
    }
}
