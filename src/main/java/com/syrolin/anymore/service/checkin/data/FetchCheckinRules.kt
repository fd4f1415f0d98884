/*
 * Sends one request through the ApiClient and sorts the outcome into three results. A 2xx code
 * gives Success with the status, the flattened headers and the body read as a check-in rules
 * response DTO. Any other code gives Failure with the status and headers. Anything thrown is
 * logged and returned as Exception.
 */
package com.syrolin.anymore.service.checkin.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlin.time.Clock
import kotlinx.coroutines.coroutineScope

internal suspend inline fun ApiClient.fetchCheckinRules(
  request: ApiRequest,
): AppResult<
  ApiResponse<BusinessSession.ResponseDto<CheckinRulesApi.Response>>,
  ApiResponse<Unit>,
> {
  return coroutineScope {
    try {
      val response = executeRequest(request)
      // Multi-valued headers are flattened into a comma-separated string.
      val headers = response.headers.entries().associate { entry ->
        entry.key to entry.value.joinToString(",")
      }
      val status = response.status.value
      // isSuccess covers codes 200 through 299. A 404, for example, falls to the else branch and
      // becomes Failure(ApiResponse(404, headers, null)).
      if (response.status.isSuccess()) {
        // Unit bodies are not read from the response.
        val body = if (BusinessSession.ResponseDto::class == Unit::class) {
          null
        } else {
          response.call.bodyNullable(
            typeInfo<BusinessSession.ResponseDto<CheckinRulesApi.Response>>(),
          ) as BusinessSession.ResponseDto<CheckinRulesApi.Response>
        }
        AppResult.Success(ApiResponse(status, headers, body))
      } else {
        // Unit::class always equals itself, so error bodies are never read and every Failure
        // carries a null body.
        val body = if (Unit::class == Unit::class) {
          null
        } else {
          response.call.bodyNullable(typeInfo<Unit>()) as Unit
        }
        AppResult.Failure(ApiResponse(status, headers, body))
      }
    } catch (e: Exception) {
      // The path goes to both loggers, and ConfigScopeLogger also gets the HTTP method name and
      // the current epoch milliseconds. The exception is then returned as a value rather than
      // rethrown.
      AppLog.e("lib-api-core/ApiClient", request.path, e)
      ConfigScopeLogger.logApiException(
        request.method.name,
        request.path,
        e,
        Clock.System.now().toEpochMilliseconds(),
      )
      AppResult.Exception(e)
    }
  }
}
