/*
 * Wraps a Ktor HttpClient so callers describe a call as an ApiRequest and get back an AppResult
 * instead of raw responses. The verb helpers build an ApiRequest and hand it to request, which
 * runs on the IO dispatcher. There executeRequest builds the call through configureRequest, and
 * handleResponse decodes 2xx bodies as T and other statuses as E. requestStream takes the same
 * path but copies a successful body out in chunks through handleStreamResponse. Any Exception
 * thrown along the way is logged and returned as AppResult.Exception. Every call shares one
 * HttpClient until close is called.
 */
package com.syrolin.lib.api.core

import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.readAvailable
import kotlin.reflect.typeOf
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(kotlin.time.ExperimentalTime::class)
class ApiClient private constructor(
    @PublishedApi internal val httpClient: HttpClient,
) {

    companion object {
        /**
         * Builds a new HttpClient from the options on each call, so each ApiClient owns its own
         * client, which close releases.
         */
        fun create(httpClientOptions: HttpClientOptions): ApiClient {
            return ApiClient(
                httpClient = createHttpClient(httpClientOptions),
            )
        }
    }

    /**
     * T is the type decoded from a 2xx body and E from any other status. Passing Unit for either
     * skips decoding and leaves the body null.
     */
    suspend inline fun <reified T, reified E> get(
        path: String,
        headers: Map<String, String> = emptyMap(),
        params: Map<String, Any?> = emptyMap(),
        timeoutMillis: Long? = null,
    ): AppResult<ApiResponse<T>, ApiResponse<E>> {
        return request(
            ApiRequest(
                method = ApiRequest.Method.GET,
                path = path,
                headers = headers,
                params = params,
                timeoutMillis = timeoutMillis,
            )
        )
    }

    /**
     * body is passed through configureRequest, which sends OutgoingContent as a stream and
     * anything else as JSON unless a Content-Type header is given.
     */
    suspend inline fun <reified T, reified E> post(
        path: String,
        headers: Map<String, String> = emptyMap(),
        params: Map<String, Any?> = emptyMap(),
        body: Any? = null,
        timeoutMillis: Long? = null,
    ): AppResult<ApiResponse<T>, ApiResponse<E>> {
        return request(
            ApiRequest(
                method = ApiRequest.Method.POST,
                path = path,
                headers = headers,
                params = params,
                body = body,
                timeoutMillis = timeoutMillis,
            )
        )
    }

    suspend inline fun <reified T, reified E> put(
        path: String,
        headers: Map<String, String> = emptyMap(),
        params: Map<String, Any?> = emptyMap(),
        body: Any? = null,
        timeoutMillis: Long? = null,
    ): AppResult<ApiResponse<T>, ApiResponse<E>> {
        return request(
            ApiRequest(
                method = ApiRequest.Method.PUT,
                path = path,
                headers = headers,
                params = params,
                body = body,
                timeoutMillis = timeoutMillis,
            )
        )
    }

    /**
     * Like get, DELETE here sends no body; only headers, query parameters and the timeout reach
     * the request.
     */
    suspend inline fun <reified T, reified E> delete(
        path: String,
        headers: Map<String, String> = emptyMap(),
        params: Map<String, Any?> = emptyMap(),
        timeoutMillis: Long? = null,
    ): AppResult<ApiResponse<T>, ApiResponse<E>> {
        return request(
            ApiRequest(
                method = ApiRequest.Method.DELETE,
                path = path,
                headers = headers,
                params = params,
                timeoutMillis = timeoutMillis,
            )
        )
    }

    suspend inline fun <reified T, reified E> patch(
        path: String,
        headers: Map<String, String> = emptyMap(),
        params: Map<String, Any?> = emptyMap(),
        body: Any? = null,
        timeoutMillis: Long? = null,
    ): AppResult<ApiResponse<T>, ApiResponse<E>> {
        return request(
            ApiRequest(
                method = ApiRequest.Method.PATCH,
                path = path,
                headers = headers,
                params = params,
                body = body,
                timeoutMillis = timeoutMillis,
            )
        )
    }

    /**
     * An HTTP error status is not thrown here: it comes back as Failure. Network, timeout and
     * decoding errors land in the catch.
     */
    suspend inline fun <reified T, reified E> request(
        apiRequest: ApiRequest,
    ): AppResult<ApiResponse<T>, ApiResponse<E>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = executeRequest(apiRequest)
                handleResponse(response)
            } catch (e: Exception) {
                // Each failure is recorded twice, once in AppLog under the path and once in
                // ConfigScopeLogger with the method name and the current epoch milliseconds.
                AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
                ConfigScopeLogger.logApiException(
                    apiRequest.method.name,
                    apiRequest.path,
                    e,
                    Clock.System.now().toEpochMilliseconds(),
                )
                AppResult.Exception(e)
            }
        }
    }

    /**
     * writeChunk gets (buffer, offset, length) and is called repeatedly with the same reused
     * buffer, so it must consume or copy the bytes before it returns.
     */
    suspend inline fun <reified E> requestStream(
        apiRequest: ApiRequest,
        noinline onDownload: ((Long, Long?) -> Unit)? = null,
        crossinline writeChunk: (ByteArray, Int, Int) -> Unit,
    ): AppResult<Unit, ApiResponse<E>> {
        return withContext(Dispatchers.IO) {
            try {
                // isStreamingResponse = true makes configureRequest tag the request with
                // streamResponseAttribute.
                val response = executeRequest(apiRequest, onDownload, isStreamingResponse = true)
                handleStreamResponse<E>(response, writeChunk)
            } catch (e: Exception) {
                AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
                ConfigScopeLogger.logApiException(
                    apiRequest.method.name,
                    apiRequest.path,
                    e,
                    Clock.System.now().toEpochMilliseconds(),
                )
                AppResult.Exception(e)
            }
        }
    }

    @PublishedApi
    internal suspend fun executeRequest(
        apiRequest: ApiRequest,
        onDownload: ((Long, Long?) -> Unit)? = null,
        isStreamingResponse: Boolean = false,
    ): HttpResponse {
        return HttpStatement(
            builder = HttpRequestBuilder().apply {
                url(apiRequest.path)
                configureRequest(apiRequest, onDownload, isStreamingResponse)
            },
            client = httpClient,
        ).execute()
    }

    @PublishedApi
    internal fun HttpRequestBuilder.configureRequest(
        apiRequest: ApiRequest,
        onDownload: ((Long, Long?) -> Unit)? = null,
        isStreamingResponse: Boolean = false,
    ) {
        // The enum name is parsed into the Ktor method, so Method.PATCH becomes
        // HttpMethod("PATCH").
        method = HttpMethod.parse(apiRequest.method.name)
        if (isStreamingResponse) attributes.put(streamResponseAttribute, true)

        // Assigning by key replaces any earlier value for that header rather than adding a second
        // one.
        apiRequest.headers.forEach { (key, value) -> headers[key] = value }
        // Entries whose value is null are skipped, so mapOf("page" to 2, "q" to null) yields only
        // ?page=2.
        apiRequest.params.forEach { (key, value) -> value?.let { parameter(key, it) } }
        apiRequest.body?.let { body ->
            val isStreamRequest = body is OutgoingContent
            // OutgoingContent is sent as is. Any other object is given Any type info, which leaves
            // its conversion to the client's configured serialization.
            if (isStreamRequest) {
                setBody(body)
            } else {
                setBody(body, TypeInfo(Any::class, typeOf<Any>()))
            }
            if (isStreamRequest) attributes.put(streamRequestAttribute, true)
            // Streamed bodies carry their own content type; everything else defaults to JSON
            if (headers[HttpHeaders.ContentType] == null && !isStreamRequest) contentType(ContentType.Application.Json)
        }
        // Ktor's upload progress is forwarded unchanged as (bytes sent so far, total length or
        // null).
        apiRequest.onUpload?.let { callback ->
            onUpload { bytesSentTotal, contentLength ->
                callback(bytesSentTotal, contentLength)
            }
        }
        onDownload?.let { callback ->
            this.onDownload { bytesReceivedTotal, contentLength ->
                callback(bytesReceivedTotal, contentLength)
            }
        }

        // The timeout block is installed only when at least one value is set. For example,
        // timeoutMillis = 5000 with no socket timeout sets only the request timeout and leaves the
        // socket timeout to the client.
        val requestTimeout = apiRequest.timeoutMillis
        val socketTimeout = apiRequest.socketTimeoutMillis
        if (requestTimeout != null || socketTimeout != null) {
            timeout {
                requestTimeout?.let { requestTimeoutMillis = it }
                socketTimeout?.let { socketTimeoutMillis = it }
            }
        }
    }

    @PublishedApi
    internal suspend inline fun <reified T, reified E> handleResponse(response: HttpResponse): AppResult<ApiResponse<T>, ApiResponse<E>> {
        // Repeated headers are folded into one entry, so two values a and b for the same name
        // become "a,b".
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val code = response.status.value

        return if (response.status.isSuccess()) {
            // The Unit check stops Ktor from trying to decode an empty or ignored body.
            val body = if (T::class != Unit::class) response.body<T>() else null
            AppResult.Success(ApiResponse(code, headers, body))
        } else {
            val body = if (E::class != Unit::class) response.body<E>() else null
            AppResult.Failure(ApiResponse(code, headers, body))
        }
    }

    @PublishedApi
    internal suspend inline fun <reified E> handleStreamResponse(
        response: HttpResponse,
        crossinline writeChunk: (ByteArray, Int, Int) -> Unit,
    ): AppResult<Unit, ApiResponse<E>> {
        val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
        val code = response.status.value

        return if (response.status.isSuccess()) {
            // Reads at most 8192 bytes per pass until the channel closes or a read yields nothing.
            // Every chunk reuses the same buffer before writeChunk sees it.
            val channel = response.bodyAsChannel()
            val buffer = ByteArray(8192)
            while (!channel.isClosedForRead) {
                val read = channel.readAvailable(buffer, 0, 8192)
                if (read <= 0) break
                writeChunk(buffer, 0, read)
            }
            AppResult.Success(Unit)
        } else {
            // Error bodies are still decoded in full as E, since only a successful body is
            // streamed.
            val body = if (E::class != Unit::class) response.body<E>() else null
            AppResult.Failure(ApiResponse(code, headers, body))
        }
    }

    /**
     * Closes the shared HttpClient that every request method goes through, so call this only after
     * the last request has finished.
     */
    fun close() {
        httpClient.close()
    }
}
