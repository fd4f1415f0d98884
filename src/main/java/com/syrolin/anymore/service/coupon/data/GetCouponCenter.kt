/*
 * Sends one request through the client and turns the outcome into a three-way AppResult: a 2xx
 * reply is decoded into a coupon-center list envelope and returned as Success, any other status
 * becomes Failure with only code and headers, and a thrown exception is logged twice and returned
 * as Exception.
 */
package com.syrolin.anymore.service.coupon.data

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

suspend inline fun ApiClient.getCouponCenter(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<CouponCenterApi.ListResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        // Multi-valued headers collapse into one comma-joined string, so values ["a", "b"] become
        // "a,b".
        val headers = response.headers.entries().associate {
            it.key to it.value.joinToString(",")
        }
        val code = response.status.value
        // isSuccess covers 200 through 299, so 201 is decoded while 404 goes to Failure.
        if (response.status.isSuccess()) {
            // The full type is optional for TypeInfo; fall back to the class alone
            val kotlinType = try {
                typeOf<BusinessSession.ResponseDto<CouponCenterApi.ListResponse>>()
            } catch (e: Throwable) {
                null
            }
            // A null body fails the non-null cast and lands in the catch below as
            // AppResult.Exception.
            val data = response.call.bodyNullable(
                TypeInfo(
                    BusinessSession.ResponseDto::class,
                    kotlinType
                )
            ) as BusinessSession.ResponseDto<CouponCenterApi.ListResponse>
            AppResult.Success(ApiResponse(code, headers, data))
        } else {
            AppResult.Failure(ApiResponse<Unit>(code, headers, null))
        }
    } catch (e: Exception) {
        AppLog.e(
            "lib-api-core/ApiClient",
            apiRequest.path,
            e
        )
        // The exception is also recorded with the HTTP method name and the current epoch
        // milliseconds.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
