/*
 * Runs the payment-methods request once and maps the outcome onto AppResult. A 2xx code gives
 * Success with the status, the flattened headers and the decoded body. Any other code gives
 * Failure with the status, the headers and a null body. Anything thrown is logged and wrapped in
 * Exception.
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

/**
 * 扩展函数：执行收银台支付方式查询请求。
 * 
 * 该请求成功时，会自动将响应体反序列化为 [BusinessSession.ResponseDto]<[PaymentMethodsApi.Response]>。
 * 
 * 非成功状态码返回 [AppResult.Failure]（不读取响应体）；
 * 出现异常时记录日志并返回 [AppResult.Exception]。
 */
suspend fun ApiClient.fetchPaymentMethods(
    apiRequest: ApiRequest,
): AppResult<
    ApiResponse<BusinessSession.ResponseDto<PaymentMethodsApi.Response>>,
    ApiResponse<Unit>
> = try {
    val response = executeRequest(apiRequest)
    // 同名响应头的多个值以逗号拼接
    val headers = response.headers.entries().associate { (key, values) -> key to values.joinToString(",") }
    val status = response.status.value
    if (response.status.isSuccess()) {
        // typeInfo keeps the full nested generic type for decoding. A null body fails the non-null
        // cast and ends in the catch branch as Exception.
        val body = response.call.bodyNullable(typeInfo<BusinessSession.ResponseDto<PaymentMethodsApi.Response>>())
            as BusinessSession.ResponseDto<PaymentMethodsApi.Response>
        AppResult.Success(ApiResponse(status, headers, body))
    } else {
        AppResult.Failure(ApiResponse<Unit>(status, headers, null))
    }
} catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    // Besides the log line, this records the HTTP method name, the path and the current time in
    // epoch milliseconds with the exception.
    ConfigScopeLogger.logApiException(
        apiRequest.method.name,
        apiRequest.path,
        e,
        Clock.System.now().toEpochMilliseconds(),
    )
    AppResult.Exception(e)
}
