/*
 * Compose effect cleanup that, on dispose, resets the reported aspect ratio to null, then releases
 * the player only when this owner holds it.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.DisposableEffectResult
import com.syrolin.lib.player.VideoPlayerProtocol

internal class VideoPlayerDisposable(
    private val onVideoAspectRatioChange: (Float?) -> Unit,
    private val ownsPlayer: Boolean,
    private val resolvedPlayer: VideoPlayerProtocol
) : DisposableEffectResult {
    override fun dispose() {
        onVideoAspectRatioChange(null)
        if (ownsPlayer) {
            resolvedPlayer.release()
        }
    }
}
