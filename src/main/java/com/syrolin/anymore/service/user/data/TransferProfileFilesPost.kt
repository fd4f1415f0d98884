/*
 * Sends the given request through ApiClient and sorts the outcome into one of three AppResult
 * cases. A 2xx status decodes a ResponseDto of TransferResponse into Success. Any other status
 * gives Failure with only the status code and headers. A thrown exception is logged and returned
 * as AppResult.Exception.
 */
package com.syrolin.anymore.service.user.data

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

suspend fun ApiClient.transferProfileFilesPost(
  apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<ProfileResourceApi.TransferResponse>>, ApiResponse<Unit>> =  try {

  val httpResponse = executeRequest(apiRequest)
  // Each header name maps to one string, so a header sent with values a and b becomes "a,b".
  val flatHeaders = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
  val code = httpResponse.status.value

  if (httpResponse.status.isSuccess()) {
    // If decoding the body throws, the catch below returns AppResult.Exception rather than
    // Failure.
    val rawResult = httpResponse.body<BusinessSession.ResponseDto<ProfileResourceApi.TransferResponse>>()
    AppResult.Success(
      ApiResponse(
        code, flatHeaders, rawResult
      )
    )
  } else {
    // A Unit error body is never read from the response
    val rawError: Unit? = if (Unit::class == Unit::class) null else httpResponse.body<Unit>()
    AppResult.Failure(
      ApiResponse(
        code, flatHeaders, rawError
      )
    )
  }
} catch (e: Exception) {
      // This runs for errors thrown by executeRequest or by body decoding; non-2xx statuses never
      // reach it.
      AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
      // The timestamp is taken when the exception is handled, not when the request was sent.
      ConfigScopeLogger.logApiException(
        apiRequest.method.name,
        apiRequest.path,
        e,
        Clock.System.now().toEpochMilliseconds()
      )
      AppResult.Exception(e)
    }
