/*
 * Posts a password-reset request and maps the reply the same way. A success status returns the
 * decoded list of strings inside the session response wrapper. A non-success status returns only
 * the status and headers. A thrown exception is logged to both loggers and then returned as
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

suspend fun resetPasswordPost(
  client: ApiClient,
  apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<List<String>>>, ApiResponse<Unit>> =
  try {
    val httpResponse = client.executeRequest(apiRequest)
    val headers =
      httpResponse.headers.entries().associate { entry -> entry.key to entry.value.joinToString(",") }
    val statusCode: Int = httpResponse.status.value

    // Ktor treats 200 through 299 as success, so 204 lands here while 400 takes the Failure
    // branch.
    if (httpResponse.status.isSuccess()) {
      ApiResponse(
        statusCode,
        headers,
        httpResponse.body<BusinessSession.ResponseDto<List<String>>>(),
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
    ConfigScopeLogger.logApiException(
      apiRequest.method.name,
      apiRequest.path,
      throwable,
      Clock.System.now().toEpochMilliseconds(),
    )
    // Returned only after both log calls have run.
    AppResult.Exception(throwable)
  }
