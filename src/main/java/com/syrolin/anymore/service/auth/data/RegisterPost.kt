/*
 * Sends a registration request through the given client and sorts the outcome into three results.
 * A 2xx status yields Success carrying status, headers and the decoded body. Any other status
 * yields Failure with status and headers only. A thrown exception is logged and returned as
 * Exception.
 */
package com.syrolin.anymore.service.auth.data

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

suspend fun registerPost(
  client: ApiClient,
  apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<RegisterApi.Response>>, ApiResponse<Unit>> =
  try {
    val httpResponse = client.executeRequest(apiRequest)
    val headers =
      httpResponse.headers.entries().associate { entry -> entry.key to entry.value.joinToString(",") }
    val statusCode: Int = httpResponse.status.value

    if (httpResponse.status.isSuccess()) {
      // Decoding runs inside the try, so a body that cannot be deserialized ends in the Exception
      // branch, not Failure.
      ApiResponse(
        statusCode,
        headers,
        httpResponse.body<BusinessSession.ResponseDto<RegisterApi.Response>>(),
      ).let { AppResult.Success(it) }
    } else {
      // A Unit error body is not read from the response.
      ApiResponse<Unit>(
        statusCode,
        headers,
        null,
      ).let { AppResult.Failure(it) }
    }
  } catch (throwable: Exception) {
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, throwable)
    // The record pairs the request's method name and path with the current epoch-millisecond time.
    ConfigScopeLogger.logApiException(
      apiRequest.method.name,
      apiRequest.path,
      throwable,
      Clock.System.now().toEpochMilliseconds(),
    )
    AppResult.Exception(throwable)
  }
