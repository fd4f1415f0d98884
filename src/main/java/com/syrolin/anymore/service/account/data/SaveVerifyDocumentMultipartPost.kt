/*
 * Uploads the stored document request once and maps the reply into Success with the decoded
 * save-document response, Failure for a non-2xx status, or Exception. Status and headers are
 * captured before branching so both Success and Failure include them. Errors from sending, reading
 * or decoding are caught, logged twice and returned instead of thrown.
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

class SaveVerifyDocumentMultipartPost(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
) {
    suspend operator fun invoke(): AppResult<ApiResponse<BusinessSession.ResponseDto<IdentityApi.SaveDocumentResponse>>, ApiResponse<Unit>> {
        return try {
            val response: HttpResponse = client.executeRequest(apiRequest)
            // Repeated values of one header name are merged with commas, for example "x" and "y"
            // into "x,y".
            val headers: Map<String, String> = response.headers.entries().associate {
                it.key to it.value.joinToString(",")
            }
            val statusCode: Int = response.status.value

            // A 2xx status such as 201 is treated as success; any other status skips body
            // decoding.
            if (response.status.isSuccess()) {
                // If the reply does not match the expected response type, decoding throws and
                // control moves to the catch block.
                val data: BusinessSession.ResponseDto<IdentityApi.SaveDocumentResponse> = response.body()
                AppResult.Success(
                    ApiResponse(statusCode, headers, data),
                )
            } else {
                // A Unit error body is not read from the response.
                AppResult.Failure(
                    ApiResponse<Unit>(statusCode, headers, null),
                )
            }
        } catch (throwable: Exception) {
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, throwable)
            // This second log call adds the HTTP method name and a wall-clock timestamp in
            // milliseconds.
            ConfigScopeLogger.logApiException(
                apiRequest.method.name,
                apiRequest.path,
                throwable,
                Clock.System.now().toEpochMilliseconds(),
            )
            AppResult.Exception(throwable)
        }
    }
}
