/*
 * Executes the given request and maps the reply into an AppResult in three ways. A 2xx status
 * yields Success with the decoded body, any other status yields Failure with a null body, and any
 * exception is logged before being wrapped as Exception.
 */
package com.syrolin.anymore.service.account.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess

import kotlin.time.Clock

internal suspend inline fun repositoryImplCancelDeletionInlinedPostDefault1(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<List<String>>>, ApiResponse<Unit>> {
    return try {
        val response: HttpResponse = client.executeRequest(apiRequest)
        // Header names with several values become a single comma-joined string, so the map never
        // holds duplicate names.
        val headers: Map<String, String> = response.headers.entries()
            .associate { (name, values) -> name to values.joinToString(",") }
        val code: Int = response.status.value
        if (response.status.isSuccess()) {
            // A 2xx body that cannot be decoded as this type throws here and ends up as
            // AppResult.Exception, not Failure.
            val data: BusinessSession.ResponseDto<List<String>> = response.body<BusinessSession.ResponseDto<List<String>>>()
            AppResult.Success(
                ApiResponse(
                    code,
                    headers,
                    data,
                ),
            )
        } else {
            // The error body type is Unit, so no body is read.
            AppResult.Failure(
                ApiResponse<Unit>(
                    code,
                    headers,
                    null,
                ),
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        // The same caught exception is returned after both log calls have run.
        AppResult.Exception(e)
    }
}
