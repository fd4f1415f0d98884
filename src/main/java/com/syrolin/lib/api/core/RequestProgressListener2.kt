/*
 * Wraps a callback as a Ktor ProgressListener, passing each running byte total and the possibly
 * unknown length straight through.
 */
package com.syrolin.lib.api.core

import io.ktor.client.content.ProgressListener

internal class RequestProgressListener2(
    private val progressListener: (
        /* bytesWritten = */ Long,
        /* contentLength = */ Long?
    ) -> Unit,
) : ProgressListener {

    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        progressListener.invoke(bytesSentTotal, contentLength)
    }
}
