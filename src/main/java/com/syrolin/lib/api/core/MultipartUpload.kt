/*
 * Builds a multipart form body from text fields and file parts, posts it through ApiClient and
 * turns the HTTP outcome into an AppResult. postMultipart wraps the body from buildMultipartBody
 * in a POST ApiRequest and runs it on the IO dispatcher. It then flattens the response headers and
 * decodes the body as T on a success status or as E otherwise. Any thrown exception is logged
 * twice and returned as AppResult.Exception instead of propagating.
 */
package com.syrolin.lib.api.core

import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult

import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess

import kotlin.time.Clock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun buildMultipartBody(
    fields: List<MultipartField> = emptyList(),
    files: List<MultipartFilePart> = emptyList(),
): MultiPartFormDataContent =
    MultiPartFormDataContent(
        formData {
            // All text fields are appended before any file, and each group keeps its list order in
            // the body.
            fields.forEach { append(it.name, it.value) }
            files.forEach { file ->
                append(file.fieldName, file.bytes,
                    Headers.build {
                        // The part name comes from fieldName passed to append; this header adds
                        // only the quoted file name.
                        append(HttpHeaders.ContentDisposition, "filename=\"${file.fileName}\"")
                        append(HttpHeaders.ContentType, file.contentType.toString())
                    }
                )
            }
        }
    )

/**
 * Inline with reified T and E lets the body check the requested types at runtime; onUpload is
 * noinline because it is stored in ApiRequest.
 */
suspend inline fun <reified T : Any, reified E : Any> ApiClient.postMultipart(
    path: String,
    fields: List<MultipartField> = emptyList(),
    files: List<MultipartFilePart> = emptyList(),
    noinline onUpload: ((Long, Long?) -> Unit)? = null,
): AppResult<ApiResponse<T>, ApiResponse<E>> {
    val apiRequest = ApiRequest(
        method = ApiRequest.Method.POST,
        path = path,
        body = buildMultipartBody(fields, files),
        onUpload = onUpload,
    )
    return withContext(Dispatchers.IO) {
        try {
            val httpResponse = executeRequest(apiRequest)
            val headers = mutableMapOf<String, String>()
            // Repeated header values are merged, so two values "a" and "b" become "a,b".
            httpResponse.headers.entries().forEach { (key, values) ->
                headers[key] = values.joinToString(",")
            }
            val statusCode = httpResponse.status.value
            // A Unit type means the caller expects no body to decode
            if (httpResponse.status.isSuccess()) {
                val body = if (T::class == Unit::class) null else httpResponse.body<T>()
                AppResult.Success(ApiResponse(statusCode, headers, body))
            } else {
                // A non-success status still decodes a body, as E, and yields Failure rather than
                // an exception.
                val body = if (E::class == Unit::class) null else httpResponse.body<E>()
                AppResult.Failure(ApiResponse(statusCode, headers, body))
            }
        } catch (e: Exception) {
            // Exceptions from decoding a body are caught here too.
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
            ConfigScopeLogger.logApiException(
                method = apiRequest.method.name,
                path = apiRequest.path,
                throwable = e,
                timestampMillis = Clock.System.now().toEpochMilliseconds(),
            )
            AppResult.Exception(e)
        }
    }
}
