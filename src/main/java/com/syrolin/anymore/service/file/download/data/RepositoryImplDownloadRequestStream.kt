/*
 * Streams an HTTP response body into a caller-supplied okio sink in chunks of at most 8192 bytes.
 * The request is built from the ApiRequest path plus configureRequest and run as a ktor
 * HttpStatement. Every outcome becomes an AppResult: Success after copying, Failure with status
 * and headers for non-2xx, Exception for anything thrown.
 */
package com.syrolin.anymore.service.file.download.data

import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import kotlin.time.Clock
import okio.BufferedSink

/**
 * 通过 okio [BufferedSink] 流式接收响应体。
 *
 * 响应数据以固定大小分块直接写入 [sink]。
 *
 * 成功时返回 [AppResult.Success]，值为 [Unit]（数据已写入 [sink]）。
 * 失败时返回 [AppResult.Failure]（非 2xx 状态码）或 [AppResult.Exception]（网络 / IO 异常）。
 *
 * @param apiRequest 请求描述
 * @param onDownload 下载进度回调
 * @param sink       用于接收响应数据的 okio BufferedSink
 */
internal suspend fun ApiClient.requestStream(
    apiRequest: ApiRequest,
    onDownload: ((Long, Long?) -> Unit)? = null,
    sink: BufferedSink,
): AppResult<Unit, ApiResponse<Unit>> {
    return try {
        val httpClient = httpClient
        val httpRequestBuilder: HttpRequestBuilder = HttpRequestBuilder().apply {
            url(apiRequest.path)
            configureRequest(apiRequest, onDownload, isStreamingResponse = true)
        }
        val httpStatement = HttpStatement(httpRequestBuilder, httpClient)

        // execute keeps the response open only inside this lambda, so the body must be fully
        // copied here.
        httpStatement.execute { response ->
            val headers = response.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
            val code = response.status.value

            if (response.status.isSuccess()) {
                val channel = response.bodyAsChannel()
                val buffer = ByteArray(8192)
                while (!channel.isClosedForRead) {
                    // readAvailable may fill less than the buffer; a non-positive count ends the
                    // loop.
                    val bytes = channel.readAvailable(buffer, 0, buffer.size)
                    if (bytes <= 0) break
                    sink.write(buffer, 0, bytes)
                }
                AppResult.Success(Unit)
            } else {
                // The error body is never read, so the response carries null.
                AppResult.Failure(ApiResponse(code, headers, null))
            }
        }
    } catch (e: Exception) {
        // Errors from the request, body reads or sink writes all land here and are logged twice,
        // the second time with method and epoch-millisecond time.
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
