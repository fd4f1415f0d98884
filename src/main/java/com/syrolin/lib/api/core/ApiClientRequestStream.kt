/*
 * Copies a successful response body to writeChunk in pieces of at most 8192 bytes through one
 * reused buffer, or wraps a non-2xx status with its comma-joined headers and decoded error body in
 * a Failure.
 */
package com.syrolin.lib.api.core

import com.syrolin.lib.foundation.AppResult
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable

// Streams a successful body to writeChunk; an error body is read as E unless E is Unit.
internal suspend inline fun <reified E> ApiClient.streamResponse(
    response: HttpResponse,
    noinline writeChunk: (ByteArray, Int, Int) -> Unit
): AppResult<Unit, ApiResponse<E>> {
    val responseHeaders = response.headers.entries().associate { it.key to it.value.joinToString(",") }
    val httpStatus = response.status.value
    return if (response.status.isSuccess()) {
        val channel = response.bodyAsChannel()
        val buffer = ByteArray(8192)
        while (!channel.isClosedForRead) {
            val read = channel.readAvailable(buffer, 0, buffer.size)
            if (read <= 0) break
            // writeChunk must use or copy the bytes before returning, because the next read
            // overwrites the same buffer.
            writeChunk(buffer, 0, read)
        }
        AppResult.Success(Unit)
    } else {
        val errorBody: E? = if (E::class == Unit::class) null else response.body<E>()
        AppResult.Failure(ApiResponse<E>(httpStatus, responseHeaders, errorBody))
    }
}
