/*
 * Runs the batch user-profile query and maps its outcome to an AppResult. Both 2xx and error
 * statuses are decoded into the same ResponseDto of ProfileBatchResponse, so callers read the same
 * business fields either way and tell the two cases apart only by Success versus Failure. The
 * status code and the comma-joined headers travel with each body, and thrown errors become
 * AppResult.Exception.
 */
package com.syrolin.anymore.service.im.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo

/**
 * 发起批量查询用户信息的 POST 请求并处理成功 / 失败解析。
 *
 * 响应成功（2xx）为 [BusinessSession.ResponseDto]<[ImUserApi.ProfileBatchResponse]>，失败同为 [BusinessSession.ResponseDto]<[ImUserApi.ProfileBatchResponse]>。
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun profileBatchPost(
  client: ApiClient,
  request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<ImUserApi.ProfileBatchResponse>>, ApiResponse<BusinessSession.ResponseDto<ImUserApi.ProfileBatchResponse>>> {
  return try {
    val response = client.executeRequest(request)
    val headersMap = mutableMapOf<String, String>()
    response.headers.entries().forEach { (name, values) ->
      headersMap[name] = values.joinToString(",")
    }
    if (response.status.isSuccess()) {
      val body = response.call.bodyNullable(
        TypeInfo(
          BusinessSession.ResponseDto::class,
          try { kotlin.reflect.typeOf<BusinessSession.ResponseDto<ImUserApi.ProfileBatchResponse>>() } catch (ignored: Throwable) { null },
        ),
      ) as BusinessSession.ResponseDto<ImUserApi.ProfileBatchResponse>
      AppResult.Success(ApiResponse(response.status.value, headersMap, body))
    } else {
      // Error bodies use the same generic envelope as success, so a non-2xx reply that is empty or
      // not in that shape throws here and is reported as Exception rather than Failure.
      val failedBody = response.call.bodyNullable(
        TypeInfo(
          BusinessSession.ResponseDto::class,
          try { kotlin.reflect.typeOf<BusinessSession.ResponseDto<ImUserApi.ProfileBatchResponse>>() } catch (ignored: Throwable) { null },
        ),
      ) as BusinessSession.ResponseDto<ImUserApi.ProfileBatchResponse>
      AppResult.Failure(ApiResponse(response.status.value, headersMap, failedBody))
    }
  } catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", request.path, e)
    // Besides the AppLog entry, the exception is recorded with the HTTP method, the path and the
    // current time in epoch milliseconds.
    ConfigScopeLogger.logApiException(
      request.method.name,
      request.path,
      e,
      kotlin.time.Clock.System.now().toEpochMilliseconds(),
    )
    AppResult.Exception(e)
  }
}
