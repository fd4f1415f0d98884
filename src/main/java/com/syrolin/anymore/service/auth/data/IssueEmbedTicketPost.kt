/*
 * Sends one prepared request through the client and sorts the outcome into three results. A
 * non-success status gives Failure with the code and headers but no body. A success status gives
 * Success with the body decoded as a ticket-issuing response envelope. Anything thrown is logged
 * twice and returned as Exception.
 */
package com.syrolin.anymore.service.auth.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlin.time.Clock

private suspend fun issueEmbedTicketPost(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<EmbedAuthApi.IssueTicketResponse>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(apiRequest)
        // Repeated header names become one entry with their values joined by commas, so two values
        // "a" and "b" become "a,b".
        val headers = buildMap { response.headers.entries().forEach { (key, values) -> put(key, values.joinToString(",")) } }
        val code = response.status.value
        if (!response.status.isSuccess()) return AppResult.Failure(ApiResponse(code, headers, null))
        // If building the full generic type fails, the Kotlin type falls back to null and decoding
        // relies on the class alone.
        val typeInfo = TypeInfo(BusinessSession.ResponseDto::class, kotlin.runCatching { typeOf<BusinessSession.ResponseDto<EmbedAuthApi.IssueTicketResponse>>() }.getOrNull())
        val body = response.call.bodyNullable(typeInfo) as BusinessSession.ResponseDto<EmbedAuthApi.IssueTicketResponse>
        AppResult.Success(ApiResponse(code, headers, body))
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
