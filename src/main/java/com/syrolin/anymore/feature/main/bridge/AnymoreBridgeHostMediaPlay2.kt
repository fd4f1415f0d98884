/*
 * Dispatches one bridge media request to the host callbacks according to its type string.
 */
package com.syrolin.anymore.feature.main.bridge

import com.syrolin.lib.web.bridge.api.BridgeHostException

import kotlinx.coroutines.CoroutineScope

internal class AnymoreBridgeHostMediaPlay2(
    private val type: String,
    private val url: String,
    private val loop: Boolean,
    private val host: AnymoreBridgeHost,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Matching is exact and case-sensitive, so "Audio" throws a 400 BridgeHostException. The
        // loop flag only reaches the audio callback.
        when (type) {
            "audio" -> host.callbacks.onPlayAudio(url, loop)
            "video" -> host.callbacks.onPlayVideo(url)
            else -> throw BridgeHostException(400, "Invalid media type: $type")
        }
    }
}
