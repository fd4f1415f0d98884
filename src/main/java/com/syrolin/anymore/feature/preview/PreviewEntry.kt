/*
 * Compose entry points for previewing an image or an HLS video by its global file id, shown in a
 * bottom sheet, a dark overlay or a full page. Image previews fetch decrypted bytes through
 * PreviewWiring, decode them into a closable image, and show a spinner, an error or the picture.
 * Video previews ask VideoSpritePreviewWiring for a stream URL and an optional thumbnail sprite
 * index, build a player, and decode the sprite sheets separately on a background dispatcher. Each
 * host keeps its own fullscreen flag and passes it down, and the video state is keyed on file id
 * and share id, so switching files resets it. A retry counter reruns the load, and a second
 * counter rebuilds the player after a playback failure.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import anymore.feature_preview.generated.resources.Res
import anymore.feature_preview.generated.resources.file_fallback_name
import anymore.feature_preview.generated.resources.preview_close
import anymore.feature_preview.generated.resources.preview_image_title
import anymore.feature_preview.generated.resources.preview_video_title
import anymore.feature_preview.generated.resources.retry
import com.syrolin.anymore.capacity.videosprite.preview.VideoSpritePreviewWiring
import com.syrolin.anymore.capacity.videosprite.preview.domain.PreviewHlsMasterQuery
import com.syrolin.anymore.capacity.videosprite.preview.domain.VideoSpriteIndex
import com.syrolin.anymore.capacity.videosprite.preview.supportsVideoSpritePreview
import com.syrolin.anymore.service.file.preview.PreviewWiring
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.LocalAppThemeController
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.image.Decoded
import com.syrolin.lib.image.Image
import com.syrolin.lib.image.ImageSource
import com.syrolin.lib.player.VideoPlayerProtocol
import com.syrolin.lib.player.VideoSource
import com.syrolin.lib.player.createVideoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.stringResource

/**
 * Shows the image inside the bottom-sheet container. When fileName is blank, the subtitle falls
 * back to a resource string formatted with globalFileId.
 */
@Composable
fun ImagePreviewEntry(globalFileId: Int, fileName: String, onDismiss: () -> Unit = {}) {
    PreviewSheetContainer(
        title = stringResource(Res.string.preview_image_title),
        subtitle = fileName.ifBlank { stringResource(Res.string.file_fallback_name, globalFileId) },
        onDismiss = onDismiss
    ) {
        EncryptedImagePreview(globalFileId = globalFileId)
    }
}

/**
 * Public video entry that only forwards to the private overlay, so callers never see the
 * fullscreen flag the overlay keeps.
 */
@Composable
fun VideoPreviewEntry(
    globalFileId: Int,
    fileName: String,
    shareUuid: String? = null,
    onDismiss: () -> Unit = {}
) {
    VideoPreviewOverlay(
        globalFileId = globalFileId,
        fileName = fileName,
        shareUuid = shareUuid,
        onDismiss = onDismiss
    )
}

/**
 * Full-page preview for a route. One fullscreen flag drives both the page layout and the player,
 * but it only reaches the layout for video routes, because isFullscreen is passed as false
 * whenever the route is an image.
 */
@Composable
fun PreviewPageEntry(
    route: PreviewRoute,
    onBack: () -> Unit,
    showTopBar: Boolean = true
) {
    var isVideoFullscreen by remember { mutableStateOf(false) }
    val videoRoute = route as? PreviewRoute.Video
    // Orientation handling follows fullscreen only inline: when shouldUseExclusiveVideoFullscreen
    // is true, the flag passed here stays false even while the video is fullscreen.
    VideoPlaybackOrientationEffect(
        isFullscreen = isVideoFullscreen && !shouldUseExclusiveVideoFullscreen()
    )
    // The inverse fullscreen background is requested only for video routes, and onExitFullscreen
    // can only matter there, since images never enter fullscreen.
    PreviewMediaPageLayout(
        title = when (route) {
            is PreviewRoute.Image -> stringResource(Res.string.preview_image_title)
            is PreviewRoute.Video -> stringResource(Res.string.preview_video_title)
        },
        onBack = onBack,
        showTopBar = showTopBar,
        isFullscreen = videoRoute != null && isVideoFullscreen,
        fullscreenUsesInverseBackground = videoRoute != null,
        onExitFullscreen = { isVideoFullscreen = false }
    ) {
        when (route) {
            is PreviewRoute.Image -> EncryptedImagePreview(globalFileId = route.globalFileId)
            is PreviewRoute.Video -> HlsVideoPreview(
                globalFileId = route.globalFileId,
                shareUuid = route.shareUuid,
                isFullscreen = isVideoFullscreen,
                onToggleFullscreen = { isVideoFullscreen = !isVideoFullscreen },
                modifier = if (previewMediaVideoFillsParent(isVideoFullscreen, showTopBar)) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier.fillMaxWidth()
                }.then(
                    if (previewMediaVideoUsesTopAlign(isVideoFullscreen, showTopBar)) {
                        Modifier.align(Alignment.TopCenter)
                    } else {
                        Modifier
                    }
                )
            )
        }
    }
}

/**
 * Dark full-screen overlay with a title row and a close button above the player. The row, the
 * status-bar padding and the spacing are all dropped while fullscreen, so the video gets the whole
 * box.
 */
@Composable
private fun VideoPreviewOverlay(
    globalFileId: Int,
    fileName: String,
    shareUuid: String?,
    onDismiss: () -> Unit
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    var isVideoFullscreen by remember { mutableStateOf(false) }
    VideoPlaybackOrientationEffect(
        isFullscreen = isVideoFullscreen && !shouldUseExclusiveVideoFullscreen()
    )
    // While fullscreen, back exits fullscreen instead of reaching onDismiss. The handler is
    // disabled otherwise.
    VideoPreviewFullscreenBackHandler(
        enabled = isVideoFullscreen,
        onExitFullscreen = { isVideoFullscreen = false }
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.screen.inverse)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (isVideoFullscreen) Modifier else Modifier
                        .statusBarsPadding()
                        .padding(AppSpacing.base)
                )
        ) {
            if (!isVideoFullscreen) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        AppText(
                            text = stringResource(Res.string.preview_video_title),
                            style = typography.holoLabel,
                            color = colors.text.inverse
                        )
                        AppText(
                            text = fileName.ifBlank { stringResource(Res.string.file_fallback_name, globalFileId) },
                            style = typography.caption,
                            color = colors.text.inverse.copy(alpha = 0.7f)
                        )
                    }
                    AppButton(
                        text = stringResource(Res.string.preview_close),
                        onClick = onDismiss,
                        style = AppButtonStyle.Text,
                        size = AppButtonSize.Small
                    )
                }
                Spacer(modifier = Modifier.height(AppSpacing.sm))
            }

            HlsVideoPreview(
                globalFileId = globalFileId,
                shareUuid = shareUuid,
                isFullscreen = isVideoFullscreen,
                onToggleFullscreen = { isVideoFullscreen = !isVideoFullscreen },
                modifier = if (isVideoFullscreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Loads the stream for one file and renders a spinner, an error or the player. Every state here is
 * remembered with globalFileId and shareUuid as keys, so passing a different file discards the old
 * URL, sprite, error and counters instead of showing them for the new file.
 */
@Composable
private fun HlsVideoPreview(
    globalFileId: Int,
    shareUuid: String?,
    isFullscreen: Boolean = false,
    onToggleFullscreen: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.colors
    var loading by remember(globalFileId, shareUuid) { mutableStateOf(true) }
    var errorMessage by remember(globalFileId, shareUuid) { mutableStateOf<PreviewLoadError?>(null) }
    var streamUrl by remember(globalFileId, shareUuid) { mutableStateOf<String?>(null) }
    var spriteIndex by remember(globalFileId, shareUuid) { mutableStateOf<VideoSpriteIndex?>(null) }
    var loadedSpritePreview by remember(globalFileId, shareUuid) {
        mutableStateOf<DecodedVideoSpritePreview?>(null)
    }
    // retryToken exists only as a LaunchedEffect key: bumping it from 0 to 1 restarts the load
    // below without changing the file.
    var retryToken by remember(globalFileId, shareUuid) { mutableStateOf(0) }
    var playbackError by remember(globalFileId, shareUuid) { mutableStateOf(false) }
    // playerIdentity is a key of the player's remember block. Each playback retry increments it,
    // which creates a fresh player and releases the old one.
    var playerIdentity by remember(globalFileId, shareUuid) { mutableStateOf(0) }
    val usesImmersiveChrome = previewUsesImmersiveMediaChrome()
    val intrinsicVideoRatio = 16f / 9f
    // In fullscreen or immersive chrome the player fills its parent. Otherwise it spans the width
    // and takes its height from the 16:9 ratio applied further down.
    val layoutModifier = if (isFullscreen || usesImmersiveChrome) {
        modifier.fillMaxSize()
    } else {
        modifier.fillMaxWidth()
    }
    // Same sizing as layoutModifier but without the caller's modifier. It goes to the player body,
    // which in the inline case sits inside a box that already carries the caller's modifier.
    val selfSizingLayoutModifier = if (isFullscreen || usesImmersiveChrome) {
        Modifier.fillMaxSize()
    } else {
        Modifier.fillMaxWidth()
    }
    // Clears every result before the request, so a retry starts from the spinner and cannot show a
    // stale URL, sprite or playback error.
    LaunchedEffect(globalFileId, shareUuid, retryToken) {
        loading = true
        errorMessage = null
        playbackError = false
        streamUrl = null
        spriteIndex = null
        loadedSpritePreview = null
        when (val result = VideoSpritePreviewWiring.getPreviewHlsMasterUseCase(
            PreviewHlsMasterQuery(
                globalFileId = globalFileId,
                shareUuid = shareUuid
            )
        )) {
            is AppResult.Success -> {
                // A success whose data is null or whose URL is blank counts as a URL failure. For
                // example, data = null gives url "" and then VideoUrlFailed.
                val url = result.data?.streamUrl.orEmpty()
                if (url.isNotBlank()) {
                    streamUrl = url
                    // The sprite index is optional; leaving it null makes the sprite effect below
                    // return without loading anything.
                    spriteIndex = result.data?.sprite
                } else {
                    errorMessage = PreviewLoadError.VideoUrlFailed
                }
                loading = false
            }

            is AppResult.Failure -> {
                // A non-blank server message becomes Remote(message). A null or blank one, such as
                // "  ", falls back to the generic VideoLoadFailed.
                errorMessage = result.error?.takeIf { it.isNotBlank() }?.let { message ->
                    PreviewLoadError.Remote(message)
                } ?: PreviewLoadError.VideoLoadFailed
                loading = false
            }

            is AppResult.Exception -> {
                errorMessage = PreviewLoadError.VideoLoadFailed
                loading = false
            }
        }
    }
    // Runs whenever the sprite index changes, and clears the old decoded sprite first. It stops
    // early when there is no index, when sprite preview is unsupported, or when loading returns
    // null. Otherwise both loading and decoding run on Dispatchers.Default, off the main thread.
    LaunchedEffect(spriteIndex) {
        loadedSpritePreview = null
        val sprite = spriteIndex ?: return@LaunchedEffect
        if (!supportsVideoSpritePreview()) return@LaunchedEffect
        val payload = withContext(Dispatchers.Default) {
            VideoSpritePreviewWiring.loadVideoSpriteSheetsUseCase(sprite)
        } ?: return@LaunchedEffect
        loadedSpritePreview = withContext(Dispatchers.Default) {
            decodeLoadedSprite(payload)
        }
    }
    // Sizes only the spinner and the error column. Outside fullscreen and immersive chrome, the
    // 16:9 ratio turns a 360dp width into a 202.5dp height, so the placeholder matches the inline
    // player area.
    val playbackLayerModifier = layoutModifier
        .then(
            if (!isFullscreen && !usesImmersiveChrome) {
                Modifier.aspectRatio(intrinsicVideoRatio)
            } else {
                Modifier
            }
        )
        .background(colors.screen.inverse)
    val currentError = errorMessage
    // Returning here takes any player out of composition, so a reload releases the previous player
    // through its dispose effect.
    if (loading) {
        Box(
            modifier = playbackLayerModifier,
            contentAlignment = Alignment.Center
        ) {
            AppCircularProgress(color = colors.text.inverse)
        }
        return
    }
    if (currentError != null) {
        Column(
            modifier = playbackLayerModifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // A membership denial shows a dedicated overlay with no retry button. Other errors
            // show their text and a retry button that bumps retryToken.
            if (currentError.isMembershipDenied()) {
                PreviewMembershipBlockedOverlay(dark = true)
            } else {
                AppText(
                    text = resolvePreviewLoadError(currentError),
                    color = colors.fill.error
                )
                Spacer(modifier = Modifier.height(AppSpacing.sm))
                AppButton(
                    text = stringResource(Res.string.retry),
                    onClick = { retryToken++ },
                    style = AppButtonStyle.Text,
                    size = AppButtonSize.Small
                )
            }
        }
        return
    }
    streamUrl?.let { url ->
        val protocol = remember(globalFileId, shareUuid, playerIdentity) {
            createVideoPlayer()
        }
        DisposableEffect(protocol) {
            onDispose { protocol.release() }
        }
        val useExclusiveVideoFullscreen = shouldUseExclusiveVideoFullscreen()
        val playerLayout = VideoPlayerLayout(
            modifier = selfSizingLayoutModifier,
            isFullscreen = isFullscreen
        )
        // Movable so the same player instance survives switching between the inline and exclusive fullscreen hosts.
        val playerContent = remember(protocol, url, playerIdentity) {
            // Layout and sprite are parameters rather than captures, so either host can call the
            // same content with its own layout. A playback failure only sets playbackError, which
            // overlays a message on the existing player. That overlay's retry clears the flag and
            // increments playerIdentity, replacing both the player and this content.
            movableContentOf { layoutSpec: VideoPlayerLayout, spritePreview: DecodedVideoSpritePreview? ->
                HlsVideoPlayerBody(
                    player = protocol,
                    streamUrl = url,
                    layout = layoutSpec,
                    onToggleFullscreen = onToggleFullscreen,
                    onPlaybackError = { playbackError = true },
                    onBufferingChange = {},
                    playbackError = playbackError,
                    onRetry = {
                        playbackError = false
                        playerIdentity += 1
                    },
                    spritePreview = spritePreview
                )
            }
        }
        // Exclusive fullscreen hands the player to ExclusiveVideoFullscreenHost with a fill-size
        // layout. Closing the host calls onToggleFullscreen, which flips the caller's flag back to
        // inline. Otherwise the player renders inside a box that carries the caller's modifier.
        if (useExclusiveVideoFullscreen && isFullscreen) {
            ExclusiveVideoFullscreenHost(
                visible = true,
                onRequestClose = onToggleFullscreen
            ) {
                ThemedExclusiveVideoFullscreenContent {
                    playerContent(
                        VideoPlayerLayout(
                            modifier = Modifier.fillMaxSize(),
                            isFullscreen = true
                        ),
                        loadedSpritePreview
                    )
                }
            }
        } else {
            Box(modifier = layoutModifier.background(colors.screen.inverse)) {
                playerContent(
                    playerLayout,
                    loadedSpritePreview
                )
            }
        }
    }
}

/**
 * Draws the player for the given layout. When playbackError is set, it stacks a centred message
 * and retry button on top, using matchParentSize so the overlay covers the player without changing
 * the box's size.
 */
@Composable
private fun HlsVideoPlayerBody(
    player: VideoPlayerProtocol,
    streamUrl: String,
    layout: VideoPlayerLayout,
    onToggleFullscreen: () -> Unit,
    onPlaybackError: () -> Unit,
    onBufferingChange: (Boolean) -> Unit,
    playbackError: Boolean,
    onRetry: () -> Unit,
    spritePreview: DecodedVideoSpritePreview? = null
) {
    val colors = AppTheme.colors
    val usesImmersiveChrome = previewUsesImmersiveMediaChrome()
    Box(modifier = layout.modifier.background(colors.screen.inverse)) {
        VideoPlayer(
            source = VideoSource.Url(streamUrl),
            modifier = if (layout.isFullscreen || usesImmersiveChrome) {
                Modifier.fillMaxSize()
            } else {
                Modifier.fillMaxWidth()
            },
            player = player,
            autoPlay = true,
            isFullscreen = layout.isFullscreen,
            cornerRadius = previewMediaVideoCornerRadius(),
            onToggleFullscreen = onToggleFullscreen,
            onPlaybackError = onPlaybackError,
            onBufferingChange = onBufferingChange,
            spritePreview = spritePreview
        )
        if (playbackError) {
            Column(
                modifier = Modifier.matchParentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The overlay always shows the generic VideoLoadFailed text, whatever the player
                // reported.
                AppText(
                    text = resolvePreviewLoadError(PreviewLoadError.VideoLoadFailed),
                    color = colors.fill.error
                )
                Spacer(modifier = Modifier.height(AppSpacing.sm))
                AppButton(
                    text = stringResource(Res.string.retry),
                    onClick = onRetry,
                    style = AppButtonStyle.Text,
                    size = AppButtonSize.Small
                )
            }
        }
    }
}

/**
 * Loads decrypted bytes for one file id, decodes them, and shows a spinner, an error or the image.
 * State is keyed on globalFileId, so a new id starts from a fresh loading state.
 */
@Composable
private fun EncryptedImagePreview(globalFileId: Int) {
    val colors = AppTheme.colors
    var loading by remember(globalFileId) { mutableStateOf(true) }
    var errorMessage by remember(globalFileId) { mutableStateOf<PreviewLoadError?>(null) }
    var decoded by remember(globalFileId) { mutableStateOf<Decoded?>(null) }
    // Ties the decoded image's lifetime to composition: when decoded is replaced or the preview
    // leaves, the image captured for that key is closed.
    DisposableEffect(decoded) {
        val image = decoded
        onDispose {
            image?.close()
        }
    }

    LaunchedEffect(globalFileId) {
        loading = true
        errorMessage = null
        decoded?.close()
        decoded = null
        // Null or empty bytes count as a load failure, and bytes that Image.load cannot decode
        // give ImageDecodeFailed. A failure result with a non-blank message becomes
        // Remote(message); otherwise it becomes PreviewLoadFailed.
        when (val result = PreviewWiring.loadDecryptedPreviewImageUseCase(globalFileId)) {
            is AppResult.Success -> {
                val bytes = result.data
                if (bytes == null || bytes.isEmpty()) {
                    errorMessage = PreviewLoadError.PreviewLoadFailed
                } else {
                    decoded = Image.load(ImageSource.Bytes(bytes))
                    if (decoded == null) {
                        errorMessage = PreviewLoadError.ImageDecodeFailed
                    }
                }
            }

            is AppResult.Failure -> {
                errorMessage = result.error?.takeIf { it.isNotBlank() }?.let { message ->
                    PreviewLoadError.Remote(message)
                } ?: PreviewLoadError.PreviewLoadFailed
            }

            is AppResult.Exception -> {
                errorMessage = PreviewLoadError.PreviewLoadFailed
            }
        }
        // loading is cleared after every branch, so the UI leaves the spinner once the call
        // returns.
        loading = false
    }

    val usesImmersiveChrome = previewUsesImmersiveMediaChrome()
    // The spinner uses the inverse text colour on immersive chrome and the accent colour
    // otherwise. The same flag picks the dark membership overlay below.
    val loadingColor = if (usesImmersiveChrome) colors.text.inverse else colors.text.accent
    val currentError = errorMessage
    when {
        loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                AppCircularProgress(color = loadingColor)
            }
        }

        currentError != null -> {
            if (currentError.isMembershipDenied()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    PreviewMembershipBlockedOverlay(dark = usesImmersiveChrome)
                }
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    AppText(
                        text = resolvePreviewLoadError(currentError),
                        color = colors.fill.error
                    )
                }
            }
        }

        else -> {
            // Reached only after a load that set no error; a failed decode would have set
            // ImageDecodeFailed, so decoded holds the image here.
            decoded?.let { image ->
                PreviewDecodedImage(decoded = image)
            }
        }
    }
}

/**
 * Wraps the content in AppTheme again when LocalAppThemeController provides a controller, so the
 * exclusive fullscreen content is themed by that controller. Without a controller, the content is
 * shown as is.
 */
@Composable
private fun ThemedExclusiveVideoFullscreenContent(content: @Composable () -> Unit) {
    val controller = LocalAppThemeController.current
    if (controller != null) {
        AppTheme(controller = controller, content = content)
    } else {
        content()
    }
}

/**
 * Bottom-anchored card on an overlay background, holding a title, a muted subtitle, a clipped
 * content area and a right-aligned close button. The content area has a fixed 360dp height, so the
 * spinner, the error text and the image all get the same frame whatever the image size.
 */
@Composable
private fun PreviewSheetContainer(
    title: String,
    subtitle: String,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.screen.overlay),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.xl, AppTheme.radius.xl))
                .background(colors.screen.card)
                .padding(AppSpacing.lg)
        ) {
            AppText(
                text = title,
                style = typography.holoLabel
            )
            Spacer(modifier = Modifier.height(AppSpacing.sm))
            AppText(
                text = subtitle,
                style = typography.bodyMedium,
                color = colors.text.muted
            )
            Spacer(modifier = Modifier.height(AppSpacing.lg))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(360.dp)
                    .clip(ContinuousRoundedCornerShape(AppTheme.radius.lg))
                    .appCardStyle(0.dp)
            ) {
                content()
            }
            Spacer(modifier = Modifier.height(AppSpacing.base))
            AppButton(
                text = stringResource(Res.string.preview_close),
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.End),
                style = AppButtonStyle.Text,
                size = AppButtonSize.Medium
            )
        }
    }
}
