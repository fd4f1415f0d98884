/*
 * Fetches user info, check-in status and recent uploads from three GET endpoints through the
 * shared ApiClient. Each method builds an ApiRequest, runs it on the IO dispatcher, and sorts the
 * outcome into Success, Failure or Exception. The three bodies follow the same steps and differ
 * only in path, params and the payload type given to body. The raw result then goes to
 * BusinessSession.toStandardUnwrapResult, which returns either the payload or a String error.
 */
package com.syrolin.anymore.feature.home.data

import com.syrolin.anymore.feature.home.domain.Repository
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [Repository] 的默认实现。
 *
 * 每个方法在 IO 线程执行 GET 请求，成功时解析 [BusinessSession.ResponseDto]，
 * 失败时返回不带数据的 [ApiResponse]，异常时记录日志，
 * 最后交给 [BusinessSession.toStandardUnwrapResult] 解包。
 */
class RepositoryImpl(private val apiClient: ApiClient) : Repository {

  override suspend fun getUserInfo(): AppResult<UserInfoApi.Response, String> {
    val request = ApiRequest(
      method = ApiRequest.Method.GET,
      path = "/api/user/info",
      params = emptyMap(),
    )

    // Success carries the decoded envelope, Failure carries only status and headers, and Exception
    // carries the thrown error; toStandardUnwrapResult takes exactly this three-way shape.
    val response: AppResult<ApiResponse<BusinessSession.ResponseDto<UserInfoApi.Response>>, ApiResponse<Unit>> =
      withContext(Dispatchers.IO) {
        try {
          val httpResponse = apiClient.executeRequest(request)
          // 多值 Header 以逗号拼接
          val headers = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
          val status = httpResponse.status.value
          // isSuccess accepts only 2xx codes, so a 304 or a 404 lands in Failure with a null body.
          if (httpResponse.status.isSuccess()) {
            // Body decoding runs inside the try, so a malformed or mismatched envelope is caught
            // below and becomes AppResult.Exception rather than Failure.
            AppResult.Success(
              ApiResponse(status, headers, httpResponse.body<BusinessSession.ResponseDto<UserInfoApi.Response>>())
            )
          } else {
            AppResult.Failure(ApiResponse<Unit>(status, headers, null))
          }
        } catch (e: Exception) {
          // The error is logged twice: to AppLog under the ApiClient tag with the path as the
          // message, then to ConfigScopeLogger with the method name, the path and the current
          // epoch-millisecond time.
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

    // Unwrapping runs back on the caller's dispatcher after withContext returns.
    return BusinessSession.toStandardUnwrapResult(response)
  }

  /**
   * Same steps as getUserInfo, with no params and the check-in payload type.
   */
  override suspend fun getCheckinStatus(): AppResult<CheckinStatusApi.Response, String> {
    val request = ApiRequest(
      method = ApiRequest.Method.GET,
      path = "/api/checkin/status",
      params = emptyMap(),
    )

    val response: AppResult<ApiResponse<BusinessSession.ResponseDto<CheckinStatusApi.Response>>, ApiResponse<Unit>> =
      withContext(Dispatchers.IO) {
        try {
          val httpResponse = apiClient.executeRequest(request)
          val headers = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
          val status = httpResponse.status.value
          if (httpResponse.status.isSuccess()) {
            AppResult.Success(
              ApiResponse(status, headers, httpResponse.body<BusinessSession.ResponseDto<CheckinStatusApi.Response>>())
            )
          } else {
            AppResult.Failure(ApiResponse<Unit>(status, headers, null))
          }
        } catch (e: Exception) {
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

    return BusinessSession.toStandardUnwrapResult(response)
  }

  /**
   * limit and sinceDays are forwarded as given, with no range check here.
   */
  override suspend fun getRecentUploads(
    limit: Int,
    sinceDays: Int,
  ): AppResult<RecentUploadsApi.Response, String> {
    // The map keys are the names the server receives, so sinceDays goes out as since_days; for
    // example, limit 10 and sinceDays 7 send the pairs limit→10 and since_days→7.
    val request = ApiRequest(
      method = ApiRequest.Method.GET,
      path = "/api/file/recent_uploads",
      params = mapOf(
        "limit" to limit,
        "since_days" to sinceDays,
      ),
    )

    val response: AppResult<ApiResponse<BusinessSession.ResponseDto<RecentUploadsApi.Response>>, ApiResponse<Unit>> =
      withContext(Dispatchers.IO) {
        try {
          val httpResponse = apiClient.executeRequest(request)
          val headers = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
          val status = httpResponse.status.value
          if (httpResponse.status.isSuccess()) {
            AppResult.Success(
              ApiResponse(status, headers, httpResponse.body<BusinessSession.ResponseDto<RecentUploadsApi.Response>>())
            )
          } else {
            // A non-2xx status here keeps only the status and headers, as in the other two
            // methods.
            AppResult.Failure(ApiResponse<Unit>(status, headers, null))
          }
        } catch (e: Exception) {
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

    return BusinessSession.toStandardUnwrapResult(response)
  }

}
