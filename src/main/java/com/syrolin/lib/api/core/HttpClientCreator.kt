/*
 * Builds the Ktor client from HttpClientOptions: a platform engine carrying TLS and DoH settings,
 * then base URL, JSON decoding, timeouts, optional retry and logging. Request and response
 * interceptors are attached to the client's pipelines after construction, and each one runs in
 * list order.
 */
package com.syrolin.lib.api.core

import com.syrolin.lib.foundation.AppLog
import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.serialization.kotlinx.json.json

internal fun createHttpClient(httpClientOptions: HttpClientOptions): HttpClient {
    return HttpClient(
        createHttpClientEngine(
            tlsAuthentication = httpClientOptions.tlsAuthentication,
            dohConfig = httpClientOptions.dohConfig
        )
    ) {
        install(DefaultRequest) {
            url(httpClientOptions.baseUrl)
        }
        install(ContentNegotiation) {
            // This default registration covers application/json, and each extra content type
            // registers the same Json config again for that type.
            json(httpClientOptions.jsonConfig)
            // 注册 extraJsonContentTypes 中列出的额外 Content-Type
            httpClientOptions.extraJsonContentTypes.forEach { contentType ->
                json(httpClientOptions.jsonConfig, contentType)
            }
        }
        install(HttpTimeout) {
            connectTimeoutMillis = httpClientOptions.timeoutConfig.connectTimeoutMillis
            socketTimeoutMillis = httpClientOptions.timeoutConfig.socketTimeoutMillis
            requestTimeoutMillis = httpClientOptions.timeoutConfig.requestTimeoutMillis
        }
        // When enabled, 5xx responses are retried up to retryCount times with exponentially
        // growing delays; otherwise no retry plugin is installed.
        if (httpClientOptions.isRetryEnable) {
            install(HttpRequestRetry) {
                retryOnServerErrors(maxRetries = httpClientOptions.retryCount)
                exponentialDelay()
            }
        }
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    AppLog.d("lib-api-core/HttpClient", message)
                }
            }
            // The logger is always installed, and the NONE level keeps it silent; the filter skips
            // any call tagged as a streaming request or response.
            level = if (httpClientOptions.isLogEnable) LogLevel.BODY else LogLevel.NONE
            // 流式 请求/响应（Request 或 Response 任一打了标记）整体放行跳过日志
            filter { request ->
                request.attributes.getOrNull(streamResponseAttribute) != true &&
                    request.attributes.getOrNull(streamRequestAttribute) != true
            }
        }
    }.apply {
        if (httpClientOptions.requestInterceptors.isNotEmpty()) {
            // The State phase runs just before sending, so interceptors see the fully built
            // request.
            sendPipeline.intercept(HttpSendPipeline.State) {
                httpClientOptions.requestInterceptors.forEach { interceptor -> interceptor(context) }
            }
        }
        if (httpClientOptions.responseInterceptors.isNotEmpty()) {
            // In Ktor's response pipeline Parse runs before Transform, where body conversion
            // happens.
            responsePipeline.intercept(HttpResponsePipeline.Parse) { container ->
                httpClientOptions.responseInterceptors.forEach { interceptor ->
                    interceptor(this, container)
                }
            }
        }
    }
}
