/*
 * Downloads an encrypted cover image from a CDN and decrypts it into WebP bytes. fetch first
 * normalizes the address with toAbsoluteCdnUrl, then streams the response on the IO dispatcher
 * through the ApiClient's own HTTP client and request setup. The streaming block fills a local
 * chunk list, which the outer code joins into one array once the download succeeds. HTTP errors,
 * decryption failure and thrown exceptions each map to a different AppResult.
 */
package com.syrolin.anymore.service.file.preview

import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.utils.ImageAes
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 下载封面 CDN 地址上的数据，拼接后走 [ImageAes.decryptDisguisedWebp] 解密。
 */
object ImageAesCdnFetcher {

    private const val REFERER = "https://native-client.example"

    /**
     * Request timeout in milliseconds: 86,400,000 ms is 24 hours.
     */
    private const val TIMEOUT_MS = 86_400_000L

    fun toAbsoluteCdnUrl(url: String): String {
        val t = url.trim()
        if (t.isEmpty()) return t
        if (t.startsWith("http://", ignoreCase = true) || t.startsWith("https://", ignoreCase = true)) {
            return t
        }
        return "https://${t.trimStart('/')}"
    }

    @OptIn(ExperimentalTime::class)
    suspend fun fetch(
        apiClient: ApiClient,
        cdnUrl: String,
        decryptSecret: String,
    ): AppResult<ByteArray, String> {
        val absolute = toAbsoluteCdnUrl(cdnUrl)
        // This check runs after normalization, so a URL made only of whitespace is rejected here
        // as well.
        if (absolute.isBlank() || decryptSecret.isBlank()) {
            return AppResult.Failure("封面信息不完整")
        }
        // The IO block fills this list and the success branch reads it afterwards, so it must be
        // declared outside withContext.
        val chunks = mutableListOf<ByteArray>()
        return try {
            val request = ApiRequest(
                method = ApiRequest.Method.GET,
                path = absolute,
                headers = mapOf("Referer" to REFERER),
                timeoutMillis = TIMEOUT_MS,
            )
            // 流式读取响应体，按块收集到 chunks
            val raw: AppResult<Unit, ApiResponse<Unit>> = withContext(Dispatchers.IO) {
                try {
                    val httpClient = apiClient.httpClient
                    val builder = HttpRequestBuilder()
                    builder.url(request.path)
                    with(apiClient) { builder.configureRequest(request, null, true) }
                    // With the block form of execute, the response is only readable inside the
                    // block, so the whole body has to be drained before it returns.
                    HttpStatement(builder, httpClient).execute<AppResult<Unit, ApiResponse<Unit>>> { response ->
                        val headers = response.headers.entries().associate { (key, values) ->
                            key to values.joinToString(",")
                        }
                        val status = response.status.value
                        // A non-success status returns the status code and the headers, with
                        // multiple values joined by commas. fetch later reduces this to a fixed
                        // download-failed message.
                        if (!response.status.isSuccess()) {
                            val body: Unit? = if (Unit::class == Unit::class) null else response.body<Unit>()
                            return@execute AppResult.Failure(ApiResponse(status, headers, body))
                        }
                        val channel = response.bodyAsChannel()
                        val buffer = ByteArray(8192)
                        // Reading stops when the channel closes or a read returns no bytes. Each
                        // piece is copied out because the buffer is reused; for example, a
                        // 20,000-byte body might arrive as 8192, 8192 and 3616 bytes.
                        while (!channel.isClosedForRead) {
                            val read = channel.readAvailable(buffer, 0, buffer.size)
                            if (read <= 0) break
                            chunks.add(buffer.copyOfRange(0, read))
                        }
                        AppResult.Success(Unit)
                    }
                } catch (e: Exception) {
                    AppLog.e("lib-api-core/ApiClient", request.path, e)
                    ConfigScopeLogger.logApiException(
                        request.method.name,
                        request.path,
                        e,
                        Clock.System.now().toEpochMilliseconds(),
                    )
                    AppResult.Exception(e)
                }
            }
            when (raw) {
                is AppResult.Success -> {
                    // Chunks of 8192, 8192 and 3616 bytes give a 20,000-byte array, copied in at
                    // offsets 0, 8192 and 16384.
                    val bytes = ByteArray(chunks.sumOf { it.size })
                    var offset = 0
                    for (chunk in chunks) {
                        chunk.copyInto(bytes, offset)
                        offset += chunk.size
                    }
                    // A null result from decryption becomes a Failure with a fixed decrypt-failed
                    // message.
                    val webp = ImageAes.decryptDisguisedWebp(bytes, decryptSecret)
                    if (webp != null) AppResult.Success(webp) else AppResult.Failure("图片解密失败")
                }
                is AppResult.Failure -> AppResult.Failure("缩略图下载失败")
                is AppResult.Exception -> AppResult.Exception(raw.throwable)
            }
        } catch (e: Exception) {
            AppResult.Exception(e)
        }
    }
}
