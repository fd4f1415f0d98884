package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrolin.lib.player.VideoPlayerProtocol

@Composable
internal expect fun VideoPlayerSurface(
    modifier: Modifier,
    player: VideoPlayerProtocol,
    onSurfaceReady: () -> Unit,
    onSurfaceClick: (() -> Unit)?
)
