/*
 * Sends the ad endpoint HTTP calls and turns the replies into AppResult values. adPlatform maps
 * the running system to the platform string used in query parameters, request bodies and link
 * macros. Each RepositoryImpl method builds an ApiRequest and executes it on Dispatchers.IO. It
 * wraps a 2xx body or a bodiless failure, and logs and reports anything thrown. The raw result
 * then passes through BusinessSession's toStandardUnwrapResult before mapping. click and close
 * share one helper and differ only in path.
 */
package com.syrolin.anymore.service.ad.data

import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.SystemType
import com.syrolin.anymore.service.ad.domain.AdFetchResult
import com.syrolin.anymore.service.ad.domain.AdSlotCode
import com.syrolin.anymore.service.ad.domain.Repository
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 端侧广告域实现细节。 */
internal fun adPlatform(): String =
  when (Environment.system.type) {
    // The when has no else branch, so a new SystemType value will not compile until it is given a
    // string here.
    SystemType.ANDROID -> "android"
    SystemType.WINDOWS -> "windows"
    SystemType.MACOS -> "macos"
    SystemType.IOS -> "ios"
    SystemType.LINUX -> "linux"
  }

/**
 * RepositoryImpl —— 广告链路接口（拉取、曝光、点击、关闭）的具体通信实现。
 *
 * 请求在 IO 线程上经 ApiClient.executeRequest 发出，结果由 BusinessSession 的
 * toStandardUnwrapResult 解包后再 map 成 Domain 类型。
 * 异常会记录日志并上报 ConfigScopeLogger，然后返回 AppResult.Exception。
 */
@OptIn(ExperimentalTime::class)
internal class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {

    /** 拉取本批广告位的广告。 */
    override suspend fun fetch(slots: List<AdSlotCode>): AppResult<AdFetchResult, String> {
        // Query for GET /api/ad/fetch. For example, two slot codes a and b give slots=a,b,
        // followed by platform, app_version and channel.
        val query = buildMap {
            // An empty slot list joins to an empty string, which the check below uses to leave the
            // key out.
            val slotCodes = slots.joinToString(",") { it.rawValue }
            // 广告位为空时不带 slots 参数
            if (slotCodes.isNotEmpty()) {
                put("slots", slotCodes)
            }
            put("platform", adPlatform())
            put("app_version", Environment.app.version)
            put("channel", Environment.app.channel)
        }
        // with(BusinessSession) brings BusinessSession's members, including
        // toStandardUnwrapResult, into scope for this block.
        return with(BusinessSession) {
            val request = ApiRequest(ApiRequest.Method.GET, "/api/ad/fetch", emptyMap(), query, null, null)
            // Success carries the parsed business envelope, and Failure keeps only the status and
            // headers of a non-2xx reply. Exception covers anything thrown while sending or
            // parsing.
            val raw: AppResult<ApiResponse<BusinessSession.ResponseDto<AdFetchApi.Response>>, ApiResponse<Unit>> =
                withContext(Dispatchers.IO) {
                    try {
                        val response = apiClient.executeRequest(request)
                        // Repeated header values are joined with commas, so two values x and y
                        // become a single entry "x,y".
                        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
                        val status = response.status.value
                        // isSuccess holds for status codes 200 through 299.
                        if (response.status.isSuccess()) {
                            // A null body makes this non-null cast throw, and the catch below
                            // turns that into AppResult.Exception.
                            val body = response.call.bodyNullable(
                                typeInfo<BusinessSession.ResponseDto<AdFetchApi.Response>>()
                            ) as BusinessSession.ResponseDto<AdFetchApi.Response>
                            AppResult.Success(ApiResponse(status, headers, body))
                        } else {
                            // 错误体类型为 Unit，不读取响应体
                            AppResult.Failure(ApiResponse<Unit>(status, headers, null))
                        }
                    } catch (e: Exception) {
                        // The error is logged under the ApiClient tag with the request path. It is
                        // then reported with method, path and the current epoch milliseconds, and
                        // returned as a value instead of being rethrown.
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
            // 业务 DTO → Domain 类型；转换结果为 null 时退化为空 result
            toStandardUnwrapResult(raw).map { dto -> dto.toDomain() ?: AdFetchResult(emptyMap()) }
        }
    }

    /** 上报广告曝光。 */
    override suspend fun impression(impToken: String): AppResult<Unit, String> =
        with(BusinessSession) {
            // The impression body carries only the token and platform, whereas click and close
            // also send app version and channel.
            val body = AdEventApi.ImpressionRequest(impToken, adPlatform())
            val request = ApiRequest(ApiRequest.Method.POST, "/api/ad/impression", emptyMap(), emptyMap(), body, null)
            val raw: AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<AdEventApi.ImpressionRequest>> =
                withContext(Dispatchers.IO) {
                    try {
                        val response = apiClient.executeRequest(request)
                        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
                        val status = response.status.value
                        if (response.status.isSuccess()) {
                            val responseBody = response.call.bodyNullable(
                                typeInfo<BusinessSession.ResponseDto<Unit>>()
                            ) as BusinessSession.ResponseDto<Unit>
                            AppResult.Success(ApiResponse(status, headers, responseBody))
                        } else {
                            // On a non-2xx status the body is not read; the failure carries only
                            // the status and headers.
                            AppResult.Failure(ApiResponse<AdEventApi.ImpressionRequest>(status, headers, null))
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
            // Any unwrapped success payload is discarded, so callers learn only success or the
            // String error from toStandardUnwrapResult.
            toStandardUnwrapResult(raw).map { Unit }
        }

    /** 上报广告点击。 */
    override suspend fun click(impToken: String): AppResult<Unit, String> =
        reportClickOrClose("/api/ad/click", impToken)

    /** 上报广告关闭。 */
    override suspend fun close(impToken: String): AppResult<Unit, String> =
        reportClickOrClose("/api/ad/close", impToken)

    /**
     * Shared by click and close: the path alone decides which event is reported, so both use the
     * same body shape and error handling.
     */
    private suspend fun reportClickOrClose(path: String, impToken: String): AppResult<Unit, String> =
        with(BusinessSession) {
            val body = AdEventApi.ClickOrCloseRequest(
                impToken,
                adPlatform(),
                Environment.app.version,
                Environment.app.channel,
            )
            val request = ApiRequest(ApiRequest.Method.POST, path, emptyMap(), emptyMap(), body, null)
            val raw: AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<AdEventApi.ClickOrCloseRequest>> =
                withContext(Dispatchers.IO) {
                    try {
                        val response = apiClient.executeRequest(request)
                        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
                        val status = response.status.value
                        if (response.status.isSuccess()) {
                            val responseBody = response.call.bodyNullable(
                                typeInfo<BusinessSession.ResponseDto<Unit>>()
                            ) as BusinessSession.ResponseDto<Unit>
                            AppResult.Success(ApiResponse(status, headers, responseBody))
                        } else {
                            // As with impression, a non-2xx body is not read; the failure carries
                            // only the status and headers.
                            AppResult.Failure(ApiResponse<AdEventApi.ClickOrCloseRequest>(status, headers, null))
                        }
                    } catch (e: Exception) {
                        // The error is logged and reported as in fetch, so the report names
                        // whichever of the two paths failed.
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
            // As with impression, the success payload is dropped and only the outcome is returned.
            toStandardUnwrapResult(raw).map { Unit }
        }
}
