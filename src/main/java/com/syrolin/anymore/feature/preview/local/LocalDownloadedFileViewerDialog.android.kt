/*
 * Shows one downloaded local file in a dialog that fills the screen, choosing the page by the
 * target's kind. Video and image files are drawn inside PreviewMediaPageLayout on a black
 * background. PDF and Mp3 files are drawn in a themed column under an AppTopBar. One state flag,
 * isVideoImmersive, joins the video entry's fullscreen callback to the layout's fullscreen mode
 * and its exit action. The system back press, the top bar back buttons and the entries' onBack
 * callbacks all call onClose.
 */
package com.syrolin.anymore.feature.preview.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.syrolin.anymore.feature.preview.LocalImagePreviewEntry
import com.syrolin.anymore.feature.preview.LocalVideoPreviewEntry
import com.syrolin.anymore.feature.preview.PreviewMediaPageLayout
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
internal actual fun LocalDownloadedFileViewerDialog(
    target: LocalDownloadedViewerTarget,
    onClose: () -> Unit,
) {
    val colors = AppTheme.colors
    // Keyed on target, so opening a different file starts with immersive mode off. It is held with
    // remember, so it is not kept when the activity is recreated.
    var isVideoImmersive by remember(target) {
        mutableStateOf(false)
    }
    // Video and image use a black media page; other kinds use the themed page with a top bar.
    val useFullscreenDialog =
        target.kind == LocalDownloadedViewerKind.Video ||
            target.kind == LocalDownloadedViewerKind.Image
    // Back press dismisses the dialog through onClose, and taps outside it are ignored. Turning
    // off the platform default width lets the content span the full screen width.
    val dialogProperties =
        DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )

    Dialog(
        onDismissRequest = onClose,
        properties = dialogProperties,
    ) {
        if (useFullscreenDialog) {
            androidx.compose.foundation.layout.Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                contentAlignment = androidx.compose.ui.Alignment.TopStart,
            ) {
                // Only the video entry ever sets the flag, so an image never turns on the layout's
                // fullscreen mode.
                val showImmersiveBars =
                    target.kind == LocalDownloadedViewerKind.Video &&
                        isVideoImmersive
                // True only for video and passed as showTopBar, so the layout shows its title bar
                // for video and no bar for an image.
                val statusBarsPadding = target.kind == LocalDownloadedViewerKind.Video
                // onExitFullscreen clears the flag here, while the video entry sets it through
                // onFullscreenChange. Both share one state.
                PreviewMediaPageLayout(
                    title = target.fileName,
                    onBack = onClose,
                    showTopBar = statusBarsPadding,
                    isFullscreen = showImmersiveBars,
                    fullscreenUsesInverseBackground = false,
                    onExitFullscreen = { isVideoImmersive = false },
                ) {
                    // The else branch is never reached, because useFullscreenDialog lets only
                    // Video and Image into this block. Both entries are told not to draw their own
                    // top bar or page layout, which leaves those to the enclosing
                    // PreviewMediaPageLayout.
                    when (target.kind) {
                        LocalDownloadedViewerKind.Video -> {
                            LocalVideoPreviewEntry(
                                fileName = target.fileName,
                                localUri = target.uri.toString(),
                                onBack = onClose,
                                showTopBar = false,
                                wrapWithPageLayout = false,
                                onFullscreenChange = { isVideoImmersive = it },
                            )
                        }

                        LocalDownloadedViewerKind.Image -> {
                            LocalImagePreviewEntry(
                                fileName = target.fileName,
                                localUri = target.uri.toString(),
                                onBack = onClose,
                                showTopBar = false,
                                wrapWithPageLayout = false,
                            )
                        }

                        else -> Unit
                    }
                }
            }
        } else {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(colors.screen.page),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AppTopBar(
                    title = target.fileName,
                    onBackClick = onClose,
                )
                // weight(1f) gives this box the height left below the top bar, and fillMaxSize
                // fills that slot.
                Box(
                    modifier =
                        Modifier
                            .weight(1f)
                            .fillMaxSize()
                            .padding(horizontal = AppSpacing.sm),
                ) {
                    // Video and Image never reach this branch. Any kind other than Pdf or Mp3
                    // leaves the box empty under the top bar.
                    when (target.kind) {
                        LocalDownloadedViewerKind.Pdf -> {
                            LocalPdfViewer(
                                uri = target.uri,
                                modifier = Modifier.fillMaxSize(),
                            )
                        }

                        LocalDownloadedViewerKind.Mp3 -> {
                            LocalAudioPlayer(
                                fileName = target.fileName,
                                uri = target.uri,
                                modifier = Modifier.fillMaxSize(),
                            )
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
