/*
 * Sends an app-payment order request through the client and sorts the outcome three ways. A 2xx
 * status yields Success with the decoded business body. Any other status yields Failure carrying
 * the status code and headers but no body. A thrown exception is written to both logs and returned
 * as Exception.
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

suspend fun ApiClient.postPayAlipayAppOrder(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<PayAlipayAppApi.Response>>, ApiResponse<Unit>> {
    val responseHeaders = mutableMapOf<String, String>()

    return try {
        val response = executeRequest(apiRequest)

        // Repeated headers are flattened into one comma-joined string, so a header sent with
        // values a and b is stored as a,b.
        response.headers.entries().forEach {
            responseHeaders[it.key] = it.value.joinToString(",")
        }

        val rawCode = response.status.value
        if (response.status.isSuccess()) {
            // A decoding failure here throws and ends in the catch below, so it is returned as
            // Exception, not Failure.
            val body = response.body<BusinessSession.ResponseDto<PayAlipayAppApi.Response>>()
            AppResult.Success(
                ApiResponse(rawCode, responseHeaders, body)
            )
        } else {
            // The failure body type is Unit, so the body is not read.
            AppResult.Failure(
                ApiResponse(rawCode, responseHeaders, null)
            )
        }

    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(e)
    }
}
