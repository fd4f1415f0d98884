package com.syrolin.lib.api.core

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.ContentType
import io.ktor.util.AttributeKey
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.json.Json

/**
 * Options of the HttpClient behind an ApiClient. extraJsonContentTypes are decoded with jsonConfig
 * like application/json; request interceptors run on each request after the base URL is applied,
 * response interceptors see each undecoded response.
 */
class HttpClientOptions(
    val baseUrl: String,
    val tlsAuthentication: TLSAuthentication? = null,
    val dohConfig: DohConfig? = null,
    val jsonConfig: Json = Json { ignoreUnknownKeys = true },
    val extraJsonContentTypes: List<ContentType> = emptyList(),
    val timeoutConfig: TimeoutConfig = TimeoutConfig(),
    val isRetryEnable: Boolean = false,
    val retryCount: Int = 0,
    val isLogEnable: Boolean = false,
    val requestInterceptors: List<HttpRequestBuilder.() -> Unit> = emptyList(),
    val responseInterceptors: List<suspend (PipelineContext<HttpResponseContainer, HttpClientCall>, HttpResponseContainer) -> Unit> = emptyList(),
)

/** Marks a call whose response body is streamed, so logging leaves it alone. */
internal val streamResponseAttribute = AttributeKey<Boolean>("streamResponse")

/** Marks a call whose request body is streamed (OutgoingContent). */
internal val streamRequestAttribute = AttributeKey<Boolean>("streamRequest")
