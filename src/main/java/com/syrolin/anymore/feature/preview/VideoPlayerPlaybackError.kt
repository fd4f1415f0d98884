/*
 * Fires the error callback only if the player entered ERROR and is still there after an
 * eight-second wait.
 */
package com.syrolin.anymore.feature.preview

import com.syrolin.lib.player.PlayerState
import com.syrolin.lib.player.VideoPlayerProtocol
import kotlinx.coroutines.delay

internal suspend fun watchPlaybackError(
    state: PlayerState,
    resolvedPlayer: VideoPlayerProtocol,
    onPlaybackError: () -> Unit
) {
    if (state != PlayerState.ERROR) {
        return
    }

    delay(8_000L)
    // Reads the player's live state, because the state passed in may be stale.
    if (resolvedPlayer.state.value == PlayerState.ERROR) {
        onPlaybackError()
    }
}
