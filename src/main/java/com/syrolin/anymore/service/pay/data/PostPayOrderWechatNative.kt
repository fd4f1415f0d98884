/*
 * Sends one prepared ApiRequest and classifies the result into the three AppResult cases. A status
 * in the 200–299 range gives Success with the code, the comma-joined headers and the body decoded
 * as BusinessSession.ResponseDto parameterized with PayWechatNativeApi.Response. Other statuses
 * give Failure with code and headers only, and the error body stays unread. An exception from the
 * call or from decoding is logged and returned as AppResult.Exception rather than propagated.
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
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlin.time.Clock

internal suspend fun postPayOrderWechatNative(
    client: ApiClient,
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<PayWechatNativeApi.Response>>, ApiResponse<Unit>> {
    try {
        val response = client.executeRequest(apiRequest)
        // Each header name maps to a single string, with repeated values joined by commas, so "x"
        // and "y" become "x,y".
        val headers = buildMap {
            response.headers.entries().forEach { put(it.key, it.value.joinToString(",")) }
        }
        val code = response.status.value

        return if (response.status.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            if (BusinessSession.ResponseDto::class == Unit::class) {
                AppResult.Success(ApiResponse(code, headers, null as BusinessSession.ResponseDto<PayWechatNativeApi.Response>?))
            } else {
                // Decoding uses the complete generic type so the nested response can be built. A
                // body that decodes to null fails the non-null cast and ends up in the catch block
                // as AppResult.Exception.
                val body = response.call.bodyNullable(
                    TypeInfo(BusinessSession.ResponseDto::class,
                        // Type reflection may be unavailable; fall back to no type
                        try {
                            typeOf<BusinessSession.ResponseDto<PayWechatNativeApi.Response>>()
                        } catch (e: Throwable) {
                            null
                        })
                ) as BusinessSession.ResponseDto<PayWechatNativeApi.Response>
                AppResult.Success(ApiResponse(code, headers, body))
            }
        } else {
            // On this path the result always carries a null body alongside the status code and
            // headers.
            if (Unit::class == Unit::class) {
                AppResult.Failure(ApiResponse(code, headers, null as Unit?))
            } else {
                val body = response.call.bodyNullable(
                    TypeInfo(Unit::class,
                        try {
                            typeOf<Unit>()
                        } catch (e: Throwable) {
                            null
                        })
                ) as Unit
                AppResult.Failure(ApiResponse(code, headers, body))
            }
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The exception is recorded with the HTTP method, the path and the current
        // epoch-millisecond time, in addition to the AppLog entry above.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        return AppResult.Exception(e)
    }
}
