/*
 * Sends the described API request as a streaming download and returns the reader's result, so the
 * response body ends up in the caller's `chunks` list. Request building and execution both sit
 * inside the try. An exception from either is logged through both `AppLog` and `ConfigScopeLogger`
 * and returned as `AppResult.Exception` instead of being thrown.
 */
package com.syrolin.anymore.service.discovery.data

import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.api.core.ApiResponse
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import kotlin.time.Clock

class FetchAndDecryptRequest(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
    private val onDownload: (
        (Long, Long?) -> Unit)?,
    private val chunks: MutableList<ByteArray>,
) {


    public suspend operator fun invoke(): AppResult< Unit, ApiResponse<Unit> > {
        try {
            val httpClient = client.httpClient
            val request = HttpRequestBuilder()
            request.url(apiRequest.path)
            // `configureRequest` is a member extension of `ApiClient`, so it only resolves inside
            // `with(client)`; this is also where the `onDownload` progress callback is attached.
            with(client) { request.configureRequest(apiRequest, onDownload, true) }

            val reader = FetchAndDecryptResponseReader(client, chunks)
            // `execute` hands the still-open response to the reader and returns whatever the
            // reader returns, so the body stream is consumed before the response is released.
            return HttpStatement(request, httpClient).execute(reader::invoke)
        } catch (e: Exception) {
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)

            ConfigScopeLogger.logApiException(
                apiRequest.method.name,
                apiRequest.path,
                e,
                Clock.System.now().toEpochMilliseconds()
            )
            return AppResult.Exception(e)
        }
    }
}
