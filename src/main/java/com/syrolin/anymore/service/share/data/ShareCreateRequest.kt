/*
 * Sends a prepared share-creation request and maps the reply to a result: success with a decoded
 * create payload for 2xx statuses, failure with status and headers otherwise, or an exception
 * result if anything throws.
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
import kotlin.time.Clock

internal suspend fun ApiClient.sendCreateShare(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareManagementApi.CreateResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        val headersMap = mutableMapOf<String, String>()
        // Each header name keeps one entry, and several values become a single comma-joined
        // string.
        response.headers.entries().forEach { headersMap[it.key] = it.value.joinToString(",") }
        val status = response.status.value

        // isSuccess covers 200 through 299, so a 304 or a 404 takes the failure branch.
        if (response.status.isSuccess()) {
            // A Unit body is never read from the response
            val body: BusinessSession.ResponseDto<ShareManagementApi.CreateResponse>? =
                if (BusinessSession.ResponseDto::class == Unit::class) null
                else response.call.body<BusinessSession.ResponseDto<ShareManagementApi.CreateResponse>>()
            AppResult.Success(ApiResponse(status, headersMap, body))
        } else {
            // Both sides name the same class, so no error body is decoded and errorBody stays
            // null.
            val errorBody: Unit? = if (Unit::class == Unit::class) null else response.call.body<Unit>()
            AppResult.Failure(ApiResponse(status, headersMap, errorBody))
        }
    } catch (e: Exception) {
        // Catches failures from executeRequest and from body decoding, then logs the method, path
        // and timestamp before returning them as AppResult.Exception.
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
