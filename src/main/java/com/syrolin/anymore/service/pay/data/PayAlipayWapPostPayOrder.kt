/*
 * Sends one WAP pay-order request through the given client, decodes a successful body as the page
 * response type, and returns Success, body-less Failure or Exception.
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

internal suspend fun payAlipayWapPostPayOrder(
    client: ApiClient,
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<PayAlipayPageApi.Response>>, ApiResponse<Unit?>> {
    return try {
        val apiResponse = client.executeRequest(apiRequest)
        // Repeated header values are joined into one comma-separated string per name, so two
        // values x and y become "x,y".
        val headers = buildMap(apiResponse.headers.entries().size) {
            apiResponse.headers.entries().forEach { (key, values) ->
                put(key, values.joinToString(","))
            }
        }
        val code = apiResponse.status.value
        // A status outside 200 to 299, such as 500, skips body decoding and yields Failure.
        if (apiResponse.status.isSuccess()) {
            val dto = apiResponse.body<BusinessSession.ResponseDto<PayAlipayPageApi.Response>>()
            AppResult.Success(ApiResponse(code, headers, dto))
        } else {
            // The error type is Unit, so the body is not read
            AppResult.Failure(ApiResponse(code, headers, null))
        }
    } catch (e: Exception) {
        // Any throw from the request or from deserializing the body ends here, is recorded in the
        // app log and the API exception log with the current epoch time, then returned.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
