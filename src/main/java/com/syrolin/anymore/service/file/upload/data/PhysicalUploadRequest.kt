/*
 * Generic form of the upload call, in which the caller's reified T fixes the payload type inside
 * BusinessSession.ResponseDto. Status handling, header flattening and logging follow the same path
 * as ossUploadPhysicalUpload. A 2xx status gives Success with the decoded body, and any other
 * status gives Failure without a body. Exceptions other than cancellation are logged and returned
 * as Exception.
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
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlin.time.Clock

/**
 * Inline and reified so that typeOf can capture the concrete T at each call site; without
 * reification the type argument would be erased.
 */
internal suspend inline fun <reified T> ApiClient.physicalUploadRequest(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<T>>,ApiResponse<Unit>> {
    return try {
        val httpResponse = executeRequest(apiRequest)
        val headers = httpResponse.headers.entries().associate { (key, values) -> key to values.joinToString(",") }
        val httpCode = httpResponse.status.value

        if (httpResponse.status.isSuccess()) {
            // Unit bodies are never read; any other body must be present
            val body = if (BusinessSession.ResponseDto::class == Unit::class) {
                null
            } else {
                val type: KType? = try {
                    // Because T is reified, this KType includes the caller's type argument, which
                    // lets the body reader build the nested payload type.
                    typeOf<BusinessSession.ResponseDto<T>>()
                } catch (e: Throwable) {
                    null
                }
                // A missing body fails the non-null cast and is reported as AppResult.Exception.
                httpResponse.call.bodyNullable(TypeInfo(BusinessSession.ResponseDto::class, type))
                    as BusinessSession.ResponseDto<T>
            }
            AppResult.Success(
                ApiResponse(
                    status = httpCode,
                    headers = headers,
                    body = body
                )
            )
        } else {
            // The condition is always true, so Failure never reads or carries a body.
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
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation reaches the caller instead of being logged and
        // wrapped as an API exception.
        throw e
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(
            method = apiRequest.method.name,
            path = apiRequest.path,
            throwable = e,
            timestampMillis = Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
