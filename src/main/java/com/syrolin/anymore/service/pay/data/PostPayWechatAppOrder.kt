/*
 * Posts a WeChat app order and turns the reply into an AppResult. A 2xx status gives Success
 * holding the decoded envelope with the status and headers. Other statuses give Failure with a
 * null body. Any thrown exception is written to AppLog and to ConfigScopeLogger with a millisecond
 * timestamp, then wrapped as Exception.
 */
package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlin.time.Clock

suspend fun ApiClient.postPayWechatAppOrder(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<PayWechatAppApi.Response>>, ApiResponse<Unit>> = try {
    val response = executeRequest(apiRequest)
    // Values of a repeated header are merged into one comma-separated string per name, e.g. x and
    // y become x,y.
    val headers =
        response.headers.entries().associate { it.key to it.value.joinToString(",") }
    val status = response.status.value
    if (response.status.isSuccess()) {
        // Decoding happens only on success, and a missing body makes this cast throw, which the
        // catch converts to Exception.
        val body =
            response.call.bodyNullable(typeInfo<BusinessSession.ResponseDto<PayWechatAppApi.Response>>()) as BusinessSession.ResponseDto<PayWechatAppApi.Response>
        AppResult.Success(
            ApiResponse(
                status = status,
                headers = headers,
                body = body
            )
        )
    } else {
        AppResult.Failure(
            ApiResponse(
                status = status,
                headers = headers,
                body = null
            )
        )
    }
} catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    ConfigScopeLogger.logApiException(
        method = apiRequest.method.name,
        path = apiRequest.path,
        throwable = e,
        timestampMillis = Clock.System.now().toEpochMilliseconds()
    )
    AppResult.Exception(e)
}
