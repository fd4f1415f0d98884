/*
 * Runs one API request and sorts its outcome three ways: a 2xx reply has its body decoded as a
 * business response wrapping a share folder list, any other status becomes a failure that carries
 * only the status and headers, and an exception is logged twice and returned as a value.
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
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
public suspend inline fun ApiClient.executeAppListShareFolder(request: ApiRequest): AppResult<ApiResponse<BusinessSession.ResponseDto<ShareFolderApi.ListResponse>>, ApiResponse<Unit>> = try {
    val rsp = executeRequest(request)
    // A header sent more than once becomes one comma-joined entry, so values a and b become "a,b".
    val headers = rsp.headers.entries().associate { Pair(it.key, it.value.joinToString(",")) }
    val statusCode = rsp.status.value
    if (rsp.status.isSuccess()) {
        val body = rsp.body<BusinessSession.ResponseDto<ShareFolderApi.ListResponse>>()
        AppResult.Success(ApiResponse(statusCode, headers, body))
    } else {
        // Error bodies are typed as Unit, so they are not read.
        AppResult.Failure(ApiResponse<Unit>(statusCode, headers, null))
    }
} catch (e: Exception) {
    AppLog.e("lib-api-core/ApiClient", request.path, e)
    ConfigScopeLogger.logApiException(
        request.method.name,
        request.path,
        e,
        Clock.System.now().toEpochMilliseconds(),
    )
    // Callers get the exception as a result value instead of a throw, after both logs have run.
    AppResult.Exception(e)
}
