/*
 * Sends one traffic-stats request and maps the HTTP result onto AppResult. Statuses 200 through
 * 299 decode the body into the stats envelope as Success, other statuses return Failure without
 * reading the body, and exceptions from sending, decoding or casting are caught and returned.
 */
package com.syrolin.anymore.service.traffic.data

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

internal suspend fun fetchTrafficStats(
  client: ApiClient,
  apiRequest: ApiRequest,
): AppResult<
  ApiResponse<BusinessSession.ResponseDto<TrafficBalanceStatsApi.StatsResponse>>,
  ApiResponse<Unit>,
> {
  try {
    val response = client.executeRequest(apiRequest)
    val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
    val statusCode = response.status.value
    return if (response.status.isSuccess()) {
      AppResult.Success(
        ApiResponse(
          statusCode,
          headers,
          response.call.bodyNullable(
            typeInfo<BusinessSession.ResponseDto<TrafficBalanceStatsApi.StatsResponse>>(),
          ) as BusinessSession.ResponseDto<TrafficBalanceStatsApi.StatsResponse>,
        ),
      )
    } else {
      // The body is left unread here, so the Failure value holds just the status code and the
      // flattened headers.
      AppResult.Failure(
        ApiResponse(
          statusCode,
          headers,
          null,
        ),
      )
    }
  } catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
    // After AppLog, the exception is recorded with the request's method name, path and current
    // epoch milliseconds, then handed back to the caller rather than rethrown.
    ConfigScopeLogger.logApiException(
      apiRequest.method.name,
      apiRequest.path,
      e,
      Clock.System.now().toEpochMilliseconds(),
    )
    return AppResult.Exception(e)
  }
}
