/*
 * Posts the given request through ApiClient and maps the result the same three ways. A 2xx status
 * decodes a ResponseDto with a Unit type argument into Success. Other statuses give Failure with
 * status code and flattened headers but no body. Exceptions are logged to two places and returned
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

suspend fun ApiClient.unblockByUidPost(
  apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<Unit>> =  try {

  val httpResponse = executeRequest(apiRequest)
  val flatHeaders = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
  val code = httpResponse.status.value

  if (httpResponse.status.isSuccess()) {
    // The body is still read here despite the Unit type argument, so a malformed success body ends
    // up in the catch.
    val rawResult = httpResponse.body<BusinessSession.ResponseDto<Unit>>()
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
      // AppLog gets the path and the exception, while ConfigScopeLogger also gets the HTTP method
      // and the current epoch milliseconds.
      AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
      ConfigScopeLogger.logApiException(
        apiRequest.method.name,
        apiRequest.path,
        e,
        Clock.System.now().toEpochMilliseconds()
      )
      AppResult.Exception(e)
    }
