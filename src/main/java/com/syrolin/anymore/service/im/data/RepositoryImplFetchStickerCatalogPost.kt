/*
 * Sends a sticker catalog request and maps the reply into an AppResult. A 2xx status decodes the
 * catalog response. Any other status decodes the response body into the Failure's type. An
 * exception thrown while sending or during either decode is logged and returned as
 * AppResult.Exception.
 */
package com.syrolin.anymore.service.im.data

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

private suspend inline fun ApiClient.fetchStickerCatalogPost(
    request: ApiRequest,
): AppResult<
        ApiResponse<BusinessSession.ResponseDto<ImStickerApi.CatalogResponse>>,
        ApiResponse<ImStickerApi.CatalogRequest>
> {
    return try {
        val response = executeRequest(request)
        // Each header name ends up with one entry whose values are joined by commas.
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val statusCode = response.status.value

        if (response.status.isSuccess()) {
            AppResult.Success(
                ApiResponse(
                    statusCode,
                    headers,
                    response.body<BusinessSession.ResponseDto<ImStickerApi.CatalogResponse>>()
                )
            )
        } else {
            // This branch reads the response body, so a decode error here is caught below and
            // becomes an Exception rather than a Failure.
            AppResult.Failure(
                ApiResponse(
                    statusCode,
                    headers,
                    response.body<ImStickerApi.CatalogRequest>()
                )
            )
        }
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", request.path, e)
        ConfigScopeLogger.logApiException(
            request.method.name,
            request.path,
            e,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(e)
    }
}
