/*
 * Effect disposal that calls release on the shared player when the effect leaves composition.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.DisposableEffectResult
import com.syrolin.lib.player.VideoPlayerProtocol

private class HlsVideoPreviewOnDispose(
    private val sharedPlayer: VideoPlayerProtocol,
) : DisposableEffectResult {
    override fun dispose() {
        sharedPlayer.release()
    }
}
