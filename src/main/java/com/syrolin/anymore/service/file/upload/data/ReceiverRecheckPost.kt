/*
 * Runs one stored ApiRequest through ApiClient and sorts the outcome into an AppResult. 2xx
 * responses are decoded into a BusinessSession.ResponseDto of ReceiverPrepareApi.Response and
 * returned as Success. Other statuses return Failure with the status and headers only.
 * Cancellation propagates, and any other exception is logged and returned as Exception.
 */
package com.syrolin.anymore.service.file.upload.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult

import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo

import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock

internal class ReceiverRecheckPost(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
) {
    suspend operator fun invoke(): AppResult<ApiResponse<BusinessSession.ResponseDto<ReceiverPrepareApi.Response>>, ApiResponse<Unit>> {
        return try {
            val response = client.executeRequest(apiRequest)
            // Repeated headers are joined with commas, so two Set-Cookie values a and b become
            // "a,b".
            val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
            val code = response.status.value

            if (response.status.isSuccess()) {
                // A null decoded body fails the non-null cast; that exception is caught below and
                // returned as AppResult.Exception.
                val body = response.call.bodyNullable(
                    typeInfo<BusinessSession.ResponseDto<ReceiverPrepareApi.Response>>()
                ) as BusinessSession.ResponseDto<ReceiverPrepareApi.Response>
                AppResult.Success(ApiResponse(status = code, headers = headers, body = body))
            } else {
                // Error responses carry no decoded body
                AppResult.Failure(ApiResponse<Unit>(status = code, headers = headers, body = null))
            }
        } catch (e: CancellationException) {
            // This catch must come before the generic one, because CancellationException is an
            // Exception and would otherwise be turned into a result.
            throw e
        } catch (e: Exception) {
            // Any other exception, including network and decoding errors, is logged to both loggers
            // and returned as AppResult.Exception rather than rethrown.
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
            ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
            AppResult.Exception(e)
        }
    }
}
