/*
 * Runs the discovery list request and keeps its status and comma-joined headers. It decodes the
 * body only on a 2xx status and otherwise returns a failure with no body.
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

/**
 * 获取发现页内容列表。
 */
internal suspend fun RepositoryImpl.repositoryImplListDiscoveryGet(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<DiscoveryListApi.ListResponse>>, ApiResponse<Unit?>> {
    return try {
        val response = client.executeRequest(apiRequest)

        val headers = response.headers.entries().associate { (name, values) ->
            name to values.joinToString(",")
        }
        val code = response.status.value

        if (response.status.isSuccess()) {
            // The body is decoded only after the status check. A decoding error throws and lands
            // in the catch below instead of becoming a Failure.
            val bodyDto = response.call.body<BusinessSession.ResponseDto<DiscoveryListApi.ListResponse>>()
            AppResult.Success(ApiResponse(code, headers, bodyDto))
        } else {
            AppResult.Failure(ApiResponse(code, headers, null))
        }
    } catch (e: Exception) {
        // Any exception from sending or decoding is logged with the request path. It is also
        // recorded with the method, path and current epoch milliseconds, then returned as
        // AppResult.Exception.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
