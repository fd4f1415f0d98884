/*
 * Executes a prepared order-creation request through the ApiClient and maps it to an AppResult:
 * 2xx becomes Success with the decoded ResponseDto of a CreateResponse, other statuses become
 * Failure, and any thrown exception becomes Exception.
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

internal suspend fun createPurchaseOrderRequest(
    client: ApiClient,
    request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<TrafficPurchaseApi.CreateResponse>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(request)
        // Multi-valued headers are flattened into comma-separated strings
        val headers = response.headers.entries().associate { (key, values) -> key to values.joinToString(",") }
        val status = response.status.value
        // isSuccess accepts the whole 2xx range, so a 201 or 204 also takes this branch and tries
        // to decode a body.
        if (response.status.isSuccess()) {
            val body: BusinessSession.ResponseDto<TrafficPurchaseApi.CreateResponse>? =
                if (BusinessSession.ResponseDto::class == Unit::class) null else response.body()
            AppResult.Success(ApiResponse(status, headers, body))
        } else {
            val body: Unit? = if (Unit::class == Unit::class) null else response.body()
            AppResult.Failure(ApiResponse(status, headers, body))
        }
    } catch (e: Exception) {
        // Reached for transport errors and for decoding failures of the success body; the error
        // goes to AppLog and to ConfigScopeLogger with the method, the path and the current
        // epoch-millisecond time.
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
