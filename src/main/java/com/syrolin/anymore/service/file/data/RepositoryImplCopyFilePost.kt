/*
 * Sends one prebuilt copy-file request and maps the outcome to Success, Failure or Exception. A
 * success status decodes the response envelope, whose payload type is Unit. Any other status keeps
 * only the status and headers, with a null body. Errors other than coroutine cancellation are
 * logged and returned rather than thrown.
 */
package com.syrolin.anymore.service.file.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock

class RepositoryImplCopyFilePost(
    private val client: ApiClient,
    private val apiRequest: ApiRequest
) {
    /**
     * The request is fixed at construction, so every invocation resends the same request.
     */
    suspend operator fun invoke(): AppResult<ApiResponse<BusinessSession.ResponseDto<Unit>>, ApiResponse<Unit>> {
        return try {
            val response = client.executeRequest(apiRequest)
            // Repeated header values are joined with commas, so values a and b under one name
            // become "a,b".
            val headers = response.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
            val status = response.status.value
            if (response.status.isSuccess()) {
                // This check is always false, so the envelope is always decoded; a decoding error
                // ends up as an Exception result.
                val body = if (kotlin.run { BusinessSession.ResponseDto::class == Unit::class }) null else response.call.body<BusinessSession.ResponseDto<Unit>>()
                AppResult.Success(ApiResponse(status, headers, body))
            } else {
                // A Unit body is never read from the response.
                val body = if (Unit::class == Unit::class) null else response.call.body<Unit>()
                AppResult.Failure(ApiResponse(status, headers, body))
            }
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation reach the coroutine. If the generic branch below caught
            // it, a cancelled call would be logged as an API error and returned as a result.
            throw e
        } catch (e: Exception) {
            // Logs under a fixed tag with the path, then records the method, path, exception and
            // current epoch milliseconds.
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
            ConfigScopeLogger.logApiException(
                apiRequest.method.name,
                apiRequest.path,
                e,
                Clock.System.now().toEpochMilliseconds()
            )
            AppResult.Exception(e)
        }
    }
}
