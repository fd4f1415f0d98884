/*
 * Sends a prepared request for the collections list and sorts the outcome into one of three
 * results: a 2xx response with its decoded body, a non-2xx response with only its status code and
 * headers, or a caught exception after it is logged.
 */
package com.syrolin.anymore.service.discovery.data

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

internal suspend fun RepositoryImpl.repositoryImplListCollectionsGet(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<DiscoveryCollectionsApi.ListResponse>>, ApiResponse<Unit?>> {
    return try {
        val response = client.executeRequest(apiRequest)
        // Each header name maps to one string, so two values a and b for the same name become
        // "a,b".
        val headers = response.headers.entries().associate { (name, values) -> name to values.joinToString(",") }
        val code = response.status.value
        
        if (response.status.isSuccess()) {
            val bodyDto = response.call.body<BusinessSession.ResponseDto<DiscoveryCollectionsApi.ListResponse>>()
            AppResult.Success(ApiResponse(code, headers, bodyDto))
        } else {
            // Any non-2xx status, such as 404, returns without reading the body, so the failure
            // carries a null body.
            AppResult.Failure(ApiResponse(code, headers, null))
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
