/*
 * Renders playback through a SurfaceView hosted in Compose: the view is created once and handed to
 * the player, and its click handling is refreshed on every update.
 */
package com.syrolin.anymore.feature.preview

import android.view.SurfaceView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.syrolin.lib.player.AndroidVideoPlayer
import com.syrolin.lib.player.VideoPlayerProtocol

/** Android 平台的视频渲染层实现。 */
@Composable
internal actual fun VideoPlayerSurface(
    modifier: Modifier,
    player: VideoPlayerProtocol,
    onSurfaceReady: () -> Unit,
    onSurfaceClick: (() -> Unit)?
) {
    // Any other player type leaves this composable empty.
    val androidPlayer = player as? AndroidVideoPlayer ?: return
    AndroidView(
        modifier = modifier,
        factory = { context ->
            SurfaceView(context).apply {
                setZOrderOnTop(false)
                // Keeps the surface behind the window, so Compose content drawn over the video
                // stays visible.
                setZOrderMediaOverlay(true)
                androidPlayer.setSurface(this)
                // Signalled only after the player holds the surface.
                onSurfaceReady()
            }
        },
        update = { surfaceView ->
            if (onSurfaceClick == null) {
                // A null callback also makes the view non-clickable, so it no longer consumes
                // taps.
                surfaceView.isClickable = false
                surfaceView.setOnClickListener(null)
            } else {
                surfaceView.isClickable = true
                surfaceView.setOnClickListener { onSurfaceClick() }
            }
        }
    )
}
