/*
 * Streams a file from a URL into the file store through the shared API client and reports progress
 * as a fraction from 0 to 1. It opens the write sink first, then runs the request on the IO
 * dispatcher and copies the response body chunk by chunk into the sink. The inner result is then
 * mapped to a fixed failure message or to the original exception. Once the sink is open, the
 * finally block closes it on every path.
 */
package com.syrolin.anymore.service.client.release.data

import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.file.store.FileStoreProtocol
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable

import kotlin.time.Clock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okio.BufferedSink

object ClientUpdateDownloader {
    suspend fun downloadFile(
        apiClient: ApiClient,
        fileStore: FileStoreProtocol,
        url: String,
        destinationPath: String,
        expectedSize: Long?,
        onProgress: (Float) -> Unit,
    ): AppResult<Unit, String> {
        // A Success with null data counts as a failure, while an Exception keeps its throwable.
        // These returns happen before the try block, so there is no sink to close yet.
        val sink: BufferedSink = when (val opened = fileStore.openWrite(destinationPath)) {
            is AppResult.Success -> opened.data ?: return AppResult.Failure("无法创建安装包文件")
            is AppResult.Failure -> return AppResult.Failure("无法创建安装包文件")
            is AppResult.Exception -> return AppResult.Exception(opened.throwable)
        }
        return try {
            // 24 hours, in milliseconds
            val request = ApiRequest(ApiRequest.Method.GET, url, timeoutMillis = 86_400_000L)
            // Prefer the size reported by the server, fall back to the expected size
            val onDownload: (Long, Long?) -> Unit = { downloaded, total ->
                val progress = if (total != null && total > 0L) {
                    downloaded.toFloat() / total
                } else if (expectedSize != null && expectedSize > 0L) {
                    downloaded.toFloat() / expectedSize
                } else {
                    0f
                }
                onProgress(progress.coerceIn(0f, 1f))
            }
            val result = withContext(Dispatchers.IO) {
                try {
                    val httpClient = apiClient.httpClient
                    val builder = HttpRequestBuilder()
                    builder.url(request.path)
                    // The copy loop below never calls onDownload itself; it is handed only to
                    // configureRequest.
                    with(apiClient) { builder.configureRequest(request, onDownload, true) }
                    // execute keeps the response usable only inside this block, so the whole body
                    // must be copied before the block returns.
                    HttpStatement(builder, httpClient).execute { response ->
                        val headers = response.headers.entries().associate { entry ->
                            entry.key to entry.value.joinToString(",")
                        }
                        val status = response.status.value
                        if (!response.status.isSuccess()) {
                            // On a non-success status the body is not read and nothing is written,
                            // so the destination file stays as it was opened.
                            AppResult.Failure(ApiResponse<Unit>(status, headers, null))
                        } else {
                            val input = response.bodyAsChannel()
                            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                            while (!input.isClosedForRead) {
                                val read = input.readAvailable(buffer, 0, buffer.size)
                                // readAvailable returns -1 at end of stream, and this check also
                                // stops the loop on a zero-length read.
                                if (read <= 0) break
                                sink.write(buffer, 0, read)
                            }
                            AppResult.Success(Unit)
                        }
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
            when (result) {
                is AppResult.Success -> {
                    // Flushing before onProgress(1f) makes sure the buffered bytes reach the sink
                    // before completion is reported.
                    sink.flush()
                    onProgress(1f)
                    AppResult.Success(Unit)
                }
                is AppResult.Failure -> AppResult.Failure("下载失败")
                is AppResult.Exception -> AppResult.Exception(result.throwable)
            }
        } finally {
            sink.close()
        }
    }
}
