/*
 * Runs one traffic-logs API request through the client and folds the outcome into a three-way
 * AppResult. A 2xx status yields Success with the decoded logs envelope, any other status yields
 * Failure carrying only the status and headers, and any thrown exception is logged twice and
 * returned as Exception.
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

internal suspend fun fetchTrafficLogs(
  client: ApiClient,
  apiRequest: ApiRequest,
): AppResult<
  ApiResponse<BusinessSession.ResponseDto<TrafficBalanceStatsApi.LogsResponse>>,
  ApiResponse<Unit>,
> {
  try {
    val response = client.executeRequest(apiRequest)
    // Multi-valued headers collapse to one comma-joined string per name, so two values a and b
    // become "a,b".
    val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
    val statusCode = response.status.value
    return if (response.status.isSuccess()) {
      // A null body makes the cast to the non-null envelope type throw, and the catch below turns
      // that into AppResult.Exception.
      AppResult.Success(
        ApiResponse(
          statusCode,
          headers,
          response.call.bodyNullable(
            typeInfo<BusinessSession.ResponseDto<TrafficBalanceStatsApi.LogsResponse>>(),
          ) as BusinessSession.ResponseDto<TrafficBalanceStatsApi.LogsResponse>,
        ),
      )
    } else {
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
    ConfigScopeLogger.logApiException(
      apiRequest.method.name,
      apiRequest.path,
      e,
      Clock.System.now().toEpochMilliseconds(),
    )
    return AppResult.Exception(e)
  }
}
