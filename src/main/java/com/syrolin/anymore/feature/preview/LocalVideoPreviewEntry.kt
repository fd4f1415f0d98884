/*
 * Plays a local video by URI, inside the shared preview page layout or a bare full-size box. One
 * remembered fullscreen flag drives everything: the player toggles it, the page layout can clear
 * it, and the orientation effect and caller callback both read it.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrolin.lib.player.VideoSource

@Composable
internal fun LocalVideoPreviewEntry(
    fileName: String,
    localUri: String,
    onBack: () -> Unit,
    showTopBar: Boolean = true,
    wrapWithPageLayout: Boolean = true,
    onFullscreenChange: (Boolean) -> Unit = { },
) {
    // State is local, so the parent learns of changes only through onFullscreenChange.
    var isFullscreen by remember { mutableStateOf(false) }

    // On Android the exclusive check returns false, so this follows isFullscreen directly.
    VideoPlaybackOrientationEffect(
        isFullscreen = isFullscreen && !shouldUseExclusiveVideoFullscreen(),
    )

    // 同步全屏状态到外部回调
    LaunchedEffect(isFullscreen) {
        // Runs on first composition too, so the caller first receives false.
        onFullscreenChange(isFullscreen)
    }

    // Shared by both branches; the BoxScope receiver is what allows align below.
    val videoContent: @Composable BoxScope.() -> Unit = {
        val source = VideoSource.Local(localUri)

        val modifier = if (previewMediaVideoFillsParent(
                isFullscreen = isFullscreen,
                showTopBar = showTopBar,
            )
        ) {
            Modifier.fillMaxSize()
        } else {
            // Not filling the parent: full width, pinned to the top.
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        }

        VideoPlayer(
            source = source,
            modifier = modifier,
            autoPlay = true,
            isFullscreen = isFullscreen,
            cornerRadius = previewMediaVideoCornerRadius(),
            onToggleFullscreen = {
                isFullscreen = !isFullscreen
            },
        )
    }

    if (wrapWithPageLayout) {
        PreviewMediaPageLayout(
            title = fileName,
            onBack = onBack,
            showTopBar = showTopBar,
            isFullscreen = isFullscreen,
            true,
            onExitFullscreen = { isFullscreen = false },
            content = videoContent,
        )
    } else {
        // Here only the player's own toggle can leave fullscreen.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
            content = videoContent,
        )
    }
}
