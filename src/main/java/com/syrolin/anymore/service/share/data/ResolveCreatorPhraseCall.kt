/*
 * Sends a creator-phrase resolve request and returns one of three results: a success holding the
 * parsed resolve response, a failure holding only status and headers for a non-2xx reply, or an
 * exception after logging. The steps match reportShareCall, and only the type of the success body
 * differs.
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

suspend fun resolveCreatorPhraseCall(
    client: ApiClient,
    request: ApiRequest,
): AppResult<
        ApiResponse<BusinessSession.ResponseDto<CreatorPhraseApi.ResolveResponse>>,
        ApiResponse<Unit>,
        > =
    try {
        val response = client.executeRequest(apiRequest = request)
        // Multiple values under one header name are merged with commas, so "a" and "b" become
        // "a,b".
        val headers = response.headers.entries().associate { (key, values) ->
            key to values.joinToString(",")
        }
        val statusCode = response.status.value
        if (response.status.isSuccess()) {
            // The whole body is parsed into the resolve response wrapper, and a parse error throws
            // into the catch below instead of giving a failure.
            AppResult.Success(
                ApiResponse(
                    status = statusCode,
                    headers = headers,
                    body = response.body<BusinessSession.ResponseDto<CreatorPhraseApi.ResolveResponse>>(),
                ),
            )
        } else {
            // The error body is typed as Unit, so it is not read.
            AppResult.Failure(
                ApiResponse(
                    status = statusCode,
                    headers = headers,
                    body = Unit,
                ),
            )
        }
    } catch (error: Exception) {
        AppLog.e(tag = "lib-api-core/ApiClient", message = request.path, throwable = error)
        // The error is recorded with the HTTP method name, the path, and the time it was caught in
        // epoch milliseconds.
        ConfigScopeLogger.logApiException(request.method.name, request.path, error, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(error)
    }
