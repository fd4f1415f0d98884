/*
 * Performs a coupon-count request and maps it onto AppResult: a 2xx status decodes the body into a
 * count envelope and returns Success with code and headers, other statuses return Failure with a
 * null body, and an exception is written to both loggers before Exception is returned.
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

suspend inline fun ApiClient.getCouponCount(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<CouponUserApi.CountResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        // Each header name keeps all its values joined by commas without spaces, e.g. two values x
        // and y give "x,y".
        val headers = response.headers.entries().associate {
            it.key to it.value.joinToString(",")
        }
        val code = response.status.value
        if (response.status.isSuccess()) {
            // The full type is optional for TypeInfo; fall back to the class alone
            val kotlinType = try {
                typeOf<BusinessSession.ResponseDto<CouponUserApi.CountResponse>>()
            } catch (e: Throwable) {
                null
            }
            // If bodyNullable yields null, the non-null cast throws and the catch below returns
            // AppResult.Exception instead of Success.
            val data = response.call.bodyNullable(
                TypeInfo(
                    BusinessSession.ResponseDto::class,
                    kotlinType
                )
            ) as BusinessSession.ResponseDto<CouponUserApi.CountResponse>
            AppResult.Success(ApiResponse(code, headers, data))
        } else {
            // Failure carries no body, so callers see only the status code, such as 500, and the
            // headers.
            AppResult.Failure(ApiResponse<Unit>(code, headers, null))
        }
    } catch (e: Exception) {
        // Both log calls run before the result is built, so each caught exception is recorded
        // under the request path.
        AppLog.e(
            "lib-api-core/ApiClient",
            apiRequest.path,
            e
        )
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
