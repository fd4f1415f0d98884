/*
 * Runs one ApiRequest and maps the response into an AppResult: a 2xx status gives Success with the
 * status, joined headers and a D body, other statuses give Failure with a null body, and any
 * Exception is logged and wrapped as AppResult.Exception.
 */
package com.syrolin.anymore.service.share.data

import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.coroutineScope
import kotlin.time.Clock

suspend inline fun <reified D : Any> ApiClient.openSharePost(
    apiRequest: ApiRequest
): AppResult<ApiResponse<D>, ApiResponse<Unit>> = coroutineScope {
    try {
        val httpResponse = executeRequest(apiRequest)

        // Headers with several values collapse to one comma-separated string.
        val headersMap = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = httpResponse.status.value

        if (httpResponse.status.isSuccess()) {
            // A Unit body is never read from the response
            val bodyContent: D? = if (D::class == Unit::class) {
                null
            } else {
                // typeInfo<D>() carries D's generic arguments, so a D like List<String> is decoded
                // as that full type and not just List.
                httpResponse.call.bodyNullable(typeInfo<D>()) as D
            }
            AppResult.Success(ApiResponse(statusCode, headersMap, bodyContent))
        } else {
            AppResult.Failure(ApiResponse(statusCode, headersMap, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The method name, path, exception and current epoch milliseconds are passed to
        // ConfigScopeLogger.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
