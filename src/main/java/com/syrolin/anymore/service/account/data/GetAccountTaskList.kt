/*
 * Same flow as the account-info call but for the task list: a 2xx status yields a decoded
 * ListResponse inside the session DTO, any other status gives a Failure with only status and
 * headers, and a thrown exception is logged and returned as Exception.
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
import io.ktor.http.isSuccess
import kotlin.time.Clock

suspend fun ApiClient.getAccountTaskListResult(
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<AccountTaskApi.ListResponse>>, ApiResponse<Unit>> {
    return try {
        val httpResponse = executeRequest(apiRequest)
        // Headers are flattened to one comma-joined value per name before the status is branched
        // on.
        val headers = httpResponse.headers.entries().associate { (key, values) -> key to values.joinToString(",") }
        val status = httpResponse.status.value

        if (httpResponse.status.isSuccess()) {
            // A malformed list body throws here and is caught below, so callers see Exception
            // rather than Failure.
            AppResult.Success(ApiResponse(status, headers, httpResponse.body<BusinessSession.ResponseDto<AccountTaskApi.ListResponse>>()))
        } else {
            // A Unit error body is not read from the response.
            AppResult.Failure(ApiResponse<Unit>(status, headers, null))
        }
    } catch (exception: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, exception)
        // The timestamp is taken at catch time, not when the request was sent.
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            exception,
            Clock.System.now().toEpochMilliseconds(),
        )
        AppResult.Exception(exception)
    }
}
