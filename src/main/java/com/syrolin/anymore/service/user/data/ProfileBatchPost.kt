/*
 * Runs one request through the client and sorts the outcome into AppResult: a 2xx status gives
 * Success, any other status gives Failure, and anything thrown gives Exception. Success and
 * Failure both decode the body as a ResponseDto of ProfileBatchResponse.
 */
package com.syrolin.anymore.service.user.data

import com.syrolin.anymore.service.im.data.ImUserApi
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

suspend fun ApiClient.postProfileBatch(apiRequest: ApiRequest) =
    try {
        val response = executeRequest(apiRequest)
        // Several values of one header are joined by commas, so values a and b become a,b.
        val responseHeaders = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val responseCode = response.status.value

        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    status = responseCode,
                    headers = responseHeaders,
                    body = response.body<BusinessSession.ResponseDto<ImUserApi.ProfileBatchResponse>>()
                )
            )
        } else {
            // If the error body does not fit this DTO type, the decode throws and the catch
            // returns Exception instead of Failure.
            AppResult.Failure(
                ApiResponse<BusinessSession.ResponseDto<ImUserApi.ProfileBatchResponse>>(
                    status = responseCode,
                    headers = responseHeaders,
                    body = response.body()
                )
            )
        }
    } catch (exception: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, exception)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, exception, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(exception)
    }
