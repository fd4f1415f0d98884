/*
 * Adapts a two-argument callback to Ktor's ProgressListener, forwarding bytes sent so far and the
 * nullable content length unchanged.
 */
package com.syrolin.lib.api.core

import io.ktor.client.content.ProgressListener

internal class RequestProgressListener(

    private val progressListener: (
        /* bytesWritten = */ Long,
        /* contentLength = */ Long?,
    ) -> Unit

) : ProgressListener {

    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        progressListener.invoke(bytesSentTotal, contentLength)
    }

}
