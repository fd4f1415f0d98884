/*
 * Shows one discovery file as a full page, picking an image viewer, a video player or an
 * unsupported-format message from the request's preview kind. One remembered fullscreen flag ties
 * together the video player's toggle, the layout's exit callback and the orientation effect, so
 * all three see the same value. The dismiss-style entry reuses the page entry with the top bar
 * shown.
 */
package com.syrolin.anymore.feature.discovery

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import anymore.feature_discovery.generated.resources.Res
import anymore.feature_discovery.generated.resources.preview_unsupported

import com.syrolin.anymore.feature.discovery.ui.DiscoveryInlineImagePreview
import com.syrolin.anymore.feature.discovery.ui.DiscoveryInlineVideoPreview
import com.syrolin.anymore.feature.discovery.ui.toPreviewParams
import com.syrolin.anymore.feature.preview.PreviewMediaPageLayout
import com.syrolin.anymore.feature.preview.VideoPlaybackOrientationEffect
import com.syrolin.anymore.feature.preview.previewMediaVideoFillsParent
import com.syrolin.anymore.feature.preview.previewMediaVideoUsesTopAlign
import com.syrolin.anymore.ui.component.AppText

import org.jetbrains.compose.resources.stringResource

@Composable
fun DiscoveryPreviewPageEntry(
    request: DiscoveryPreviewRequest,
    onBack: () -> Unit,
    showTopBar: Boolean = true,
) {
    // Lives only as long as this composable; the video toggle flips it and the layout's exit
    // callback resets it to false.
    var isFullscreen by remember { mutableStateOf(false) }
    val isVideo = request.previewKind == "video"
    // Gets the raw flag, not the video-only value, so it tracks exactly what the video player
    // sees.
    VideoPlaybackOrientationEffect(isFullscreen)
    // Fall back to the entry id when the file has no usable name
    val title = request.fileName.ifBlank { request.eid }
    val params = request.toPreviewParams()
    PreviewMediaPageLayout(
        title = title,
        onBack = onBack,
        showTopBar = showTopBar,
        isFullscreen = isVideo && isFullscreen,
        fullscreenUsesInverseBackground = isVideo,
        onExitFullscreen = { isFullscreen = false },
    ) {
        // Exact, case-sensitive match; any other kind, including an empty string, falls through to
        // the unsupported message.
        when (request.previewKind) {
            "image" -> DiscoveryInlineImagePreview(
                params = params,
                modifier = Modifier.fillMaxSize(),
            )
            "video" -> DiscoveryInlineVideoPreview(
                params = params,
                modifier = Modifier
                    .then(
                        if (previewMediaVideoFillsParent(isFullscreen, showTopBar)) {
                            // The helpers use fullscreen state and top-bar visibility to choose
                            // full size or full width, and whether to pin the video to the top
                            // center.
                            Modifier.fillMaxSize()
                        } else {
                            Modifier.fillMaxWidth()
                        },
                    )
                    .then(
                        if (previewMediaVideoUsesTopAlign(isFullscreen, showTopBar)) {
                            Modifier.align(Alignment.TopCenter)
                        } else {
                            Modifier
                        },
                    ),
                useDarkBackground = true,
                isFullscreen = isFullscreen,
                onToggleFullscreen = { isFullscreen = !isFullscreen },
            )
            else -> AppText(text = stringResource(Res.string.preview_unsupported))
        }
    }
}

@Composable
fun DiscoveryFilePreviewEntry(request: DiscoveryPreviewRequest, onDismiss: () -> Unit) {
    // Always shows the top bar and uses dismissal as back navigation.
    DiscoveryPreviewPageEntry(request = request, onBack = onDismiss)
}
