/*
 * Queues trimmed, non-blank URLs for collectors of requests; with no collector the URL is lost,
 * and tryEmit drops it when eight buffered entries wait.
 */
package com.syrolin.lib.web.bridge

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal object BridgeWebLauncher {
    private val _requests = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val requests: SharedFlow<String> = _requests.asSharedFlow()

    fun open(url: String) {
        val normalized = url.trim()
        if (normalized.isEmpty()) {
            return
        }
        _requests.tryEmit(normalized)
    }
}
