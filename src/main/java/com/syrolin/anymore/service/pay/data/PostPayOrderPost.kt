/*
 * Runs a pay-order request through the ApiClient and turns the outcome into an AppResult: Success
 * holds the decoded ResponseDto<T>, Failure holds only the status and headers, and Exception comes
 * back after the error is logged. Headers are flattened before the status check, so both the
 * success and failure responses carry them. The function is inline with a reified T so that the
 * full generic type can reach the body decoder.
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

suspend inline fun <reified T : Any>  ApiClient.postPayOrderPost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<T>?>, ApiResponse<Unit?>> {
    return try {
        val response = executeRequest(apiRequest)

        val headerMap = mutableMapOf<String, String>()
        for (entry in response.headers.entries()) {
            // Each header's values are joined with commas, so two values a and b are stored as
            // "a,b".
            headerMap += entry.key to entry.value.joinToString(",")
        }

        val statusCode = response.status.value

        // Only 2xx statuses have their body decoded; any other status becomes Failure.
        if (response.status.isSuccess()) {
            // If typeOf throws, the TypeInfo carries only the raw ResponseDto class and no type
            // argument.
            val typeInfo = TypeInfo(
                BusinessSession.ResponseDto::class,
                try {
                    typeOf<BusinessSession.ResponseDto<T>>()
                } catch (t: Throwable) {
                    null
                }
            )
            // A null body fails this non-null cast, and the thrown error ends up in the catch
            // block as Exception.
            val data = response.call.bodyNullable(typeInfo) as BusinessSession.ResponseDto<T>
                AppResult.Success(
                    ApiResponse(
                        status = statusCode,
                        headers = headerMap,
                        body = data
                    )
                )

        } else {
            // The error body is not read; failures carry no data.
            val errorBody: Unit? = null
                AppResult.Failure(
                    ApiResponse(
                        status = statusCode,
                        headers = headerMap,
                        body = errorBody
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
}
