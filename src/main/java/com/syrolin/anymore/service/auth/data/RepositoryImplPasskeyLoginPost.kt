/*
 * Performs the passkey login call with a request fixed at construction, so each invoke repeats the
 * same request. Success carries the status, comma-joined headers and the decoded login body;
 * non-2xx statuses carry status and headers with a null body; exceptions are logged with method,
 * path and epoch time and returned wrapped.
 */
package com.syrolin.anymore.service.auth.data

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

internal class RepositoryImplPasskeyLoginPost(
    private val client: ApiClient,
    private val apiRequest: ApiRequest
) {
    suspend operator fun invoke(): AppResult<ApiResponse<BusinessSession.ResponseDto<PasskeyLoginApi.LoginResponse>>, ApiResponse<Unit>> {
        return try {
            val response: HttpResponse = client.executeRequest(apiRequest)
            val header = response.headers.entries().associate { (key, value) -> key to value.joinToString(",") }
            val httpStatusCode = response.status.value
            if (response.status.isSuccess()) {
                // A 2xx reply whose body cannot be decoded as a login envelope throws here and is
                // caught below, so it reaches callers as Exception.
                val responseDto = response.body<BusinessSession.ResponseDto<PasskeyLoginApi.LoginResponse>>()
                AppResult.Success(ApiResponse(httpStatusCode, header, responseDto))
            } else {
                // A Unit error body is not read from the response
                AppResult.Failure(ApiResponse(httpStatusCode, header, null))
            }
        } catch (it: Exception) {
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, it)
            ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, it, Clock.System.now().toEpochMilliseconds())
            AppResult.Exception(it)
        }
    }
}
