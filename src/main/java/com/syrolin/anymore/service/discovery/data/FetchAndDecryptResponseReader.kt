/*
 * Converts an executed HTTP response into an `AppResult`. A non-success status becomes a `Failure`
 * carrying the status code and headers. A success status drains the body channel into the shared
 * `chunks` list and returns `Success`. The list belongs to the caller and is only appended to,
 * never cleared.
 */
package com.syrolin.anymore.service.discovery.data

import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable

internal class FetchAndDecryptResponseReader(
    private val client: ApiClient,
    private val chunks: MutableList<ByteArray>,
) {
    suspend operator fun invoke(
        response: HttpResponse
    ): AppResult< Unit, ApiResponse<Unit> > {
        // A header with several values becomes one comma-joined string, so two values "a" and "b"
        // become "a,b".
        val headers = response.headers.entries().associate { entry ->
            entry.key to entry.value.joinToString(",")
        }
        val code = response.status.value
        if (!response.status.isSuccess()) {
            // A Unit payload has no error body to read
            if (Unit::class == Unit::class) {
                return AppResult.Failure(ApiResponse<Unit>(code, headers, null as Unit?))
            }
            val error = response.call.body<Unit>()
            return AppResult.Failure(ApiResponse<Unit>(code, headers, error))
        }

        val channel = response.bodyAsChannel()
        val buffer = ByteArray(8 * 1024)
        while (!channel.isClosedForRead) {
            val read = channel.readAvailable(buffer, 0, buffer.size)
            // A count of zero or less means nothing more can be read, so the loop ends here.
            if (read <= 0) break

            // Each entry is a copy because the next read overwrites `buffer`; a 3000-byte read
            // adds a 3000-byte array, not the full 8192-byte buffer.
            chunks.add(buffer.copyOfRange(0, read))
        }

        return AppResult.Success( Unit  )
    }
}
