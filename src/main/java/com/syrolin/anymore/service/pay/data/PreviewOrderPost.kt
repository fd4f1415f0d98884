/*
 * Runs the preview-order request through the ApiClient and maps the outcome to an AppResult whose
 * success body is a ResponseDto of PreviewOrderApi.Response. It follows the same path as the
 * generic pay-order call, but the response type is fixed, so it needs no reified parameter and no
 * inline modifier. Headers are collected first, then the 2xx check picks Success or Failure. Any
 * exception thrown along the way is sent to two loggers and returned as Exception.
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

suspend fun ApiClient.previewOrderPost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<PreviewOrderApi.Response>?>, ApiResponse<Unit?>> {
    return try {
        val response = executeRequest(apiRequest)

        val headerMap = mutableMapOf<String, String>()
        for (entry in response.headers.entries()) {
            // The values of a repeated header are comma-joined into one string.
            headerMap += entry.key to entry.value.joinToString(",")
        }

        val statusCode = response.status.value

        if (response.status.isSuccess()) {
            val typeInfo = TypeInfo(
                BusinessSession.ResponseDto::class,
                try {
                    // If typeOf throws, the decoder gets only the bare class, without its type
                    // argument.
                    typeOf<BusinessSession.ResponseDto<PreviewOrderApi.Response>>()
                } catch (t: Throwable) {
                    null
                }
            )
            val data = response.call.bodyNullable(typeInfo) as BusinessSession.ResponseDto<PreviewOrderApi.Response>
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
        // The error goes both to the app log and to ConfigScopeLogger, stamped with the current
        // epoch milliseconds.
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
