/*
 * Sends an upload request through the ApiClient and turns the outcome into one of three AppResult
 * shapes. A 2xx status gives Success, carrying the status code, the flattened headers and a
 * BusinessSession.ResponseDto of OssUploadApi.Response read from the body. Any other status gives
 * Failure with no body. A thrown exception is logged to two sinks and gives Exception.
 */
package com.syrolin.anymore.service.file.upload.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlin.time.Clock

/**
 * 上传实体请求
 * 返回最终结果
 */
internal suspend fun ApiClient.ossUploadPhysicalUpload(
    apiRequest: ApiRequest
) : AppResult<ApiResponse<BusinessSession.ResponseDto<OssUploadApi.Response>>, ApiResponse<Unit>>{
    return try {
        val httpResponse = executeRequest(apiRequest)
        // Each header name maps to its values joined by commas, so two values a and b become
        // "a,b".
        val headers = httpResponse.headers.entries().associate { (key, values) -> key to values.joinToString(",") }
        val httpCode = httpResponse.status.value

        // isSuccess covers codes 200 to 299, so 204 takes this branch and 404 takes the failure
        // branch.
        if (httpResponse.status.isSuccess()) {
            // Unit bodies are never read; any other body must be present
            val body = if (BusinessSession.ResponseDto::class == Unit::class) {
                null
            } else {
                // If the full generic type cannot be built, the type info falls back to the class
                // alone.
                val type: KType? = try {
                    typeOf<BusinessSession.ResponseDto<OssUploadApi.Response>>()
                } catch (e: Throwable) {
                    null
                }
                // A null body fails the non-null cast, and the catch below turns that into
                // AppResult.Exception.
                httpResponse.call.bodyNullable(TypeInfo(BusinessSession.ResponseDto::class, type))
                    as BusinessSession.ResponseDto<OssUploadApi.Response>
            }
            AppResult.Success(
                ApiResponse(
                    status = httpCode,
                    headers = headers,
                    body = body
                )
            )
        } else {
            // Comparing Unit with itself is always true, so a failed response's body is never read
            // and Failure always carries null.
            val body: Unit? = if (Unit::class == Unit::class) {
                null
            } else {
                val type: KType? = try {
                    typeOf<Unit>()
                } catch (e: Throwable) {
                    null
                }
                httpResponse.call.bodyNullable(TypeInfo(Unit::class, type)) as Unit
            }
            AppResult.Failure(
                ApiResponse(
                    status = httpCode,
                    headers = headers,
                    body = body
                )
            )
        }
    } catch (e: Exception) {
        // Both loggers run before the result is returned. timestampMillis records the catch time in
        // epoch milliseconds.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds()
        )
        // Any Exception, including one raised while deserializing the body, ends here instead of
        // propagating.
        AppResult.Exception(e)
    }
}
