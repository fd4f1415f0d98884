/*
 * Sends a prepared request through the client and sorts the reply into one of three results: a
 * decoded share-by-path payload for 2xx statuses, a failure with status and headers for other
 * statuses, or an exception result when sending or decoding throws.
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

internal suspend fun ApiClient.sendGetShareByPath(apiRequest: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareManagementApi.GetByPathResponse>>, ApiResponse<Unit>> {
    return try {
        val response = executeRequest(apiRequest)
        val headersMap = mutableMapOf<String, String>()
        // Repeated header values are joined with commas, so a header sent twice as a and b is
        // stored as "a,b".
        response.headers.entries().forEach { headersMap[it.key] = it.value.joinToString(",") }
        val status = response.status.value

        if (response.status.isSuccess()) {
            // A Unit body is never read from the response
            val body: BusinessSession.ResponseDto<ShareManagementApi.GetByPathResponse>? =
                if (BusinessSession.ResponseDto::class == Unit::class) null
                else response.call.body<BusinessSession.ResponseDto<ShareManagementApi.GetByPathResponse>>()
            AppResult.Success(ApiResponse(status, headersMap, body))
        } else {
            // The condition is always true, so a failure result always carries a null body next to
            // its status and headers.
            val errorBody: Unit? = if (Unit::class == Unit::class) null else response.call.body<Unit>()
            AppResult.Failure(ApiResponse(status, headersMap, errorBody))
        }
    } catch (e: Exception) {
        // Errors from the request and from body decoding both land here, and each is logged twice:
        // once to the app log, and once to the config-scope logger with the current epoch
        // milliseconds.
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
