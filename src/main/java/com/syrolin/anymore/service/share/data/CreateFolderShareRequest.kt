/*
 * Runs a folder-share creation request and returns Success with the decoded envelope holding a
 * CreateResponse when the status is 2xx. It returns Failure with only the status and headers
 * otherwise, and Exception when sending, reading or decoding throws. Headers are flattened into an
 * insertion-ordered map with repeated values joined by commas, and the code and map go into the
 * ApiResponse in both non-exception cases.
 */
package com.syrolin.anymore.service.share.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult

import io.ktor.client.call.body
import io.ktor.http.isSuccess

import java.util.LinkedHashMap

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
internal suspend fun ApiClient.createFolderShare(
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareFolderApi.CreateResponse>>, ApiResponse<Unit>> {
    try {
        val response = executeRequest(apiRequest)
        // The initial capacity is never below 16, even when there are fewer headers.
        val receive = LinkedHashMap<String, String>(
            response.headers.entries().size.coerceAtLeast(16)
        )
        response.headers.entries().forEach { entry ->
            receive[entry.key] = entry.value.joinToString(",")
        }

        val code = response.status.value

        // The if-expression is returned directly, so each branch's last expression is the result.
        return if (!response.status.isSuccess()) {
            // A Unit error body is not read from the response
            val error: Unit? = null
            AppResult.Failure(
                ApiResponse(code, receive, error)
            )
        } else {
            // A body that fails to deserialize throws here and ends in the catch block, so a 2xx
            // response can still yield Exception rather than Success.
            val body = response.body<BusinessSession.ResponseDto<ShareFolderApi.CreateResponse>>()
            AppResult.Success(
                ApiResponse(code, receive, body)
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        // The request's method name, path and current epoch milliseconds are recorded alongside
        // the exception.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        return AppResult.Exception(e)
    }
}
