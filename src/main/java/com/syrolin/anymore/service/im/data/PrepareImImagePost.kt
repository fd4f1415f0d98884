/*
 * Sends the image-upload prepare request through the ApiClient, flattens the response headers,
 * then decodes the body according to the status. A 2xx status yields Success with a ResponseDto of
 * PrepareResponse, and any other status yields Failure with the body read as
 * ImImageApi.PrepareRequest. Any exception from sending, decoding or casting is logged and
 * returned as AppResult.Exception instead of being thrown.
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
 * 发起 IM 图片上传 POST 请求并处理成功 / 失败解析。
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun prepareImImagePost(
  client: ApiClient,
  request: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<ImImageApi.PrepareResponse>>, ApiResponse<ImImageApi.PrepareRequest>> {
  return try {
    val response = client.executeRequest(request)
    val headersMap = mutableMapOf<String, String>()
    // Multi-valued headers collapse into one comma-joined string, so values [a, b] become "a,b".
    response.headers.entries().forEach { (name, values) ->
      headersMap[name] = values.joinToString(",")
    }
    if (response.status.isSuccess()) {
      // If reflection cannot build the full generic type, typeOf falls back to null and decoding
      // uses only the raw class. A null body makes the non-null cast throw, which is handled by
      // the catch below.
      val body = response.call.bodyNullable(
        TypeInfo(
          BusinessSession.ResponseDto::class,
          try { kotlin.reflect.typeOf<BusinessSession.ResponseDto<ImImageApi.PrepareResponse>>() } catch (ignored: Throwable) { null },
        ),
      ) as BusinessSession.ResponseDto<ImImageApi.PrepareResponse>
      AppResult.Success(ApiResponse(response.status.value, headersMap, body))
    } else {
      val failedBody = response.call.bodyNullable(
        TypeInfo(
          ImImageApi.PrepareRequest::class,
          try { kotlin.reflect.typeOf<ImImageApi.PrepareRequest>() } catch (ignored: Throwable) { null },
        ),
      ) as ImImageApi.PrepareRequest
      AppResult.Failure(ApiResponse(response.status.value, headersMap, failedBody))
    }
  } catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", request.path, e)
    ConfigScopeLogger.logApiException(
      request.method.name,
      request.path,
      e,
      kotlin.time.Clock.System.now().toEpochMilliseconds(),
    )
    AppResult.Exception(e)
  }
}
