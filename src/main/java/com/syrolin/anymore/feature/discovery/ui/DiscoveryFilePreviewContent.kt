/*
 * Renders inline previews of a discovery file: either a decrypted image or a video stream with
 * optional sprite thumbnails. Both composables turn DiscoveryPreviewParams into a
 * DiscoveryFileTarget and run a load keyed on the params. They keep the loading, error and result
 * values in state remembered per params, then show a spinner, a membership-blocked overlay, error
 * text or the content. The image path decodes bytes into a Decoded that has to be closed. The
 * video path fetches a stream URL, then a second effect loads and decodes sprite data on a
 * background dispatcher and hands the result to the player.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrolin.anymore.capacity.videosprite.preview.VideoSpritePreviewWiring
import com.syrolin.anymore.capacity.videosprite.preview.domain.DiscoveryHlsMasterQuery
import com.syrolin.anymore.capacity.videosprite.preview.domain.VideoSpriteIndex
import com.syrolin.anymore.capacity.videosprite.preview.supportsVideoSpritePreview
import com.syrolin.anymore.feature.discovery.DiscoveryPreviewError
import com.syrolin.anymore.feature.discovery.DiscoveryPreviewRequest
import com.syrolin.anymore.feature.discovery.isMembershipDenied
import com.syrolin.anymore.feature.discovery.resolveDiscoveryPreviewError
import com.syrolin.anymore.feature.preview.DecodedVideoSpritePreview
import com.syrolin.anymore.feature.preview.PreviewDecodedImage
import com.syrolin.anymore.feature.preview.PreviewMembershipBlockedOverlay
import com.syrolin.anymore.feature.preview.VideoPlayer
import com.syrolin.anymore.feature.preview.previewMediaVideoCornerRadius
import com.syrolin.anymore.feature.preview.previewMediaVideoFillsParent
import com.syrolin.anymore.service.discovery.DiscoveryWiring
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileTarget
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.image.Decoded
import com.syrolin.lib.image.Image
import com.syrolin.lib.image.ImageSource
import com.syrolin.lib.player.VideoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the four identifying fields unchanged, with no validation, so blank values reach
 * discoveryPreviewTarget as they are.
 */
fun DiscoveryPreviewRequest.toPreviewParams(): DiscoveryPreviewParams =
    DiscoveryPreviewParams(
        eid = eid,
        collectionId = collectionId,
        fileId = fileId,
        previewKind = previewKind,
    )

/**
 * Builds the same four fields as the request mapping, so both entry points feed identical params
 * into the loaders.
 */
fun Contract.FileViewUi.toPreviewParams(): DiscoveryPreviewParams =
    DiscoveryPreviewParams(
        eid = eid,
        collectionId = collectionId,
        fileId = fileId,
        previewKind = previewKind,
    )

/**
 * ifBlank turns an empty or whitespace-only eid into null, so the target carries no authcode id
 * rather than an empty one. For example, "  " becomes null while "x1" stays "x1".
 */
fun discoveryPreviewTarget(params: DiscoveryPreviewParams): DiscoveryFileTarget =
    DiscoveryFileTarget(
        authcodeEncodedId = params.eid.ifBlank { null },
        collectionId = params.collectionId,
        fileId = params.fileId,
    )

/**
 * Shows a decrypted preview image, with a loading state and an error state.
 */
@Composable
fun DiscoveryInlineImagePreview(
    params: DiscoveryPreviewParams,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    // Each state holder is remembered with params as its key, so switching to another file starts
    // again from loading, with no error and no image.
    var isLoading by remember(params) { mutableStateOf(true) }
    var errorMessage by remember(params) { mutableStateOf<DiscoveryPreviewError?>(null) }
    var decoded by remember(params) { mutableStateOf<Decoded?>(null) }

    // Keyed on decoded, so whenever the image changes or this composable leaves composition, the
    // previously held Decoded is closed.
    DisposableEffect(decoded) {
        // Captures the value now, because by the time onDispose runs, decoded already points at
        // the new image.
        val current = decoded
        onDispose { current?.close() }
    }

    // Restarts whenever params change, and the previous load coroutine is cancelled. The reset
    // first shows the spinner and clears any stale error before the suspend call.
    LaunchedEffect(params) {
        isLoading = true
        errorMessage = null
        decoded?.close()
        decoded = null

        // On Failure, a non-blank message becomes Remote carrying that text; a null or blank
        // message falls back to the generic PreviewLoadFailed.
        when (
            val result =
                DiscoveryWiring.loadDecryptedPreviewImageUseCase(
                    discoveryPreviewTarget(params),
                )
        ) {
            is AppResult.Success -> {
                val bytes = result.data
                // A null or zero-length payload counts as an image failure and is never handed to
                // the decoder.
                if (bytes == null || bytes.isEmpty()) {
                    errorMessage = DiscoveryPreviewError.ImageLoadFailed
                } else {
                    // A null result from Image.load means the bytes could not be decoded, and that
                    // is reported the same way as an empty payload.
                    decoded = Image.load(ImageSource.Bytes(bytes))
                    if (decoded == null) {
                        errorMessage = DiscoveryPreviewError.ImageLoadFailed
                    }
                }
            }
            is AppResult.Failure ->
                errorMessage =
                    result.error
                        ?.takeIf { it.isNotBlank() }
                        ?.let { DiscoveryPreviewError.Remote(it) }
                        ?: DiscoveryPreviewError.PreviewLoadFailed
            is AppResult.Exception ->
                errorMessage = DiscoveryPreviewError.PreviewLoadFailed
        }

        // Every branch reaches this point. A success leaves decoded non-null and no error, while
        // any other outcome leaves errorMessage set.
        isLoading = false
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The result picks the spinner colour and whether the membership overlay is drawn dark.
        val fillsParent = previewMediaVideoFillsParent(false, true)
        // The order matters: loading wins first, and membership denial is checked before the
        // generic error so it gets its own overlay. If no branch matches, the box stays empty.
        when {
            isLoading ->
                AppCircularProgress(
                    color = if (fillsParent) colors.text.inverse else colors.interactive.primary,
                )
            errorMessage != null && errorMessage!!.isMembershipDenied() ->
                PreviewMembershipBlockedOverlay(dark = fillsParent)
            errorMessage != null ->
                AppText(
                    text = resolveDiscoveryPreviewError(errorMessage!!),
                    color = colors.fill.error,
                )
            decoded != null ->
                PreviewDecodedImage(decoded = decoded!!)
        }
    }
}

/**
 * Plays a discovery video inline or fullscreen, with sprite thumbnails handed to the player when
 * they can be loaded.
 */
@Composable
fun DiscoveryInlineVideoPreview(
    params: DiscoveryPreviewParams,
    modifier: Modifier = Modifier,
    useDarkBackground: Boolean = true,
    isFullscreen: Boolean = false,
    onToggleFullscreen: () -> Unit = {},
) {
    val colors = AppTheme.colors
    // A dark background pairs inverse text with the inverse screen colour. These colours are used
    // for every spinner and container below.
    val contentColor = if (useDarkBackground) colors.text.inverse else colors.interactive.primary
    val backgroundColor = if (useDarkBackground) colors.screen.inverse else colors.screen.sunken
    var isLoading by remember(params) { mutableStateOf(true) }
    var errorMessage by remember(params) { mutableStateOf<DiscoveryPreviewError?>(null) }
    var streamUrl by remember(params) { mutableStateOf<String?>(null) }
    var spriteIndex by remember(params) { mutableStateOf<VideoSpriteIndex?>(null) }
    var spritePreview by remember(params) { mutableStateOf<DecodedVideoSpritePreview?>(null) }
    var playbackError by remember(params) { mutableStateOf(false) }
    var playerKey by remember(params) { mutableIntStateOf(0) }
    // Starts as true so the buffering overlay covers the player until the player reports through
    // onBufferingChange.
    var isVideoBuffering by remember(params) { mutableStateOf(true) }

    // Clears every result, including the sprite state, before the request, so nothing from the
    // previous file stays visible while the new one loads.
    LaunchedEffect(params) {
        isLoading = true
        errorMessage = null
        playbackError = false
        isVideoBuffering = true
        streamUrl = null
        spriteIndex = null
        spritePreview = null

        val target = discoveryPreviewTarget(params)
        when (
            val result =
                VideoSpritePreviewWiring.getDiscoveryHlsMasterUseCase(
                    DiscoveryHlsMasterQuery(
                        authcodeEncodedId = target.authcodeEncodedId,
                        collectionId = target.collectionId,
                        fileId = target.fileId,
                    ),
                )
        ) {
            is AppResult.Success -> {
                val master = result.data
                // A missing or blank URL is reported as VideoUrlFailed. The sprite index is stored
                // only alongside a usable URL.
                val url = master?.streamUrl?.takeIf { it.isNotBlank() }
                if (url == null) {
                    errorMessage = DiscoveryPreviewError.VideoUrlFailed
                } else {
                    streamUrl = url
                    spriteIndex = master?.sprite
                }
            }
            is AppResult.Failure ->
                errorMessage =
                    result.error
                        ?.takeIf { it.isNotBlank() }
                        ?.let { DiscoveryPreviewError.Remote(it) }
                        ?: DiscoveryPreviewError.VideoLoadFailed
            is AppResult.Exception ->
                errorMessage = DiscoveryPreviewError.VideoLoadFailed
        }
        isLoading = false
    }

    // Runs again each time spriteIndex is assigned. It clears the old preview first, so the player
    // never receives thumbnails from an earlier index.
    LaunchedEffect(spriteIndex) {
        val index = spriteIndex
        spritePreview = null
        // Does nothing when there is no index or supportsVideoSpritePreview() is false, and
        // spritePreview stays null.
        if (index == null || !supportsVideoSpritePreview()) return@LaunchedEffect

        // Loading and decoding both run on Dispatchers.Default, off the main thread. A null load
        // result ends the effect without a preview, and changing spriteIndex cancels any work
        // still in progress.
        val loadResult = withContext(Dispatchers.Default) {
            loadSpriteIndex(index)
        } ?: return@LaunchedEffect

        val decodedPreview = withContext(Dispatchers.Default) {
            decodeSpriteForPreview(loadResult)
        }
        spritePreview = decodedPreview
    }

    // Fullscreen or a filling layout takes both dimensions; otherwise the preview takes only the
    // available width.
    val fillsParent = previewMediaVideoFillsParent(isFullscreen, true)
    val videoModifier =
        when {
            isFullscreen -> modifier.fillMaxSize()
            fillsParent -> modifier.fillMaxSize()
            else -> modifier.fillMaxWidth()
        }

    Box(
        modifier = videoModifier,
        contentAlignment = Alignment.Center,
    ) {
        val boxModifier =
            when {
                isFullscreen -> Modifier.fillMaxSize()
                fillsParent -> Modifier.fillMaxSize()
                else -> Modifier.fillMaxWidth()
            }
        // A non-filling container is pinned to 16:9 so that the spinner and error states take the
        // video's space. For example, a width of 360 gives a height of 202.5.
        val containerModifier =
            when {
                isFullscreen || fillsParent ->
                    Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                        .background(backgroundColor)
                else ->
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .background(backgroundColor)
            }

        when {
            // Loading comes first, then errors, so the player is composed only after a URL arrived
            // and no error was set.
            isLoading ->
                Box(
                    modifier = containerModifier,
                    contentAlignment = Alignment.Center,
                ) {
                    AppCircularProgress(color = contentColor)
                }
            errorMessage != null ->
                Box(
                    modifier = containerModifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // Membership denial gets its own overlay, drawn dark or light to match the
                    // background; any other error is shown as text.
                    if (errorMessage!!.isMembershipDenied()) {
                        PreviewMembershipBlockedOverlay(dark = useDarkBackground)
                    } else {
                        AppText(
                            text = errorMessage!!.let { resolveDiscoveryPreviewError(it) },
                            color = colors.fill.error,
                        )
                    }
                }
            // The player and its overlays share one Box, and the overlays use matchParentSize so
            // they cover exactly the player's bounds.
            streamUrl != null ->
                Box(
                    modifier = Modifier.background(backgroundColor),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Changing playerKey discards and recreates the player along with all of its
                    // internal state.
                    key(playerKey) {
                        VideoPlayer(
                            source = VideoSource.Url(streamUrl!!),
                            modifier = boxModifier,
                            autoPlay = true,
                            isFullscreen = isFullscreen,
                            cornerRadius = previewMediaVideoCornerRadius(),
                            onToggleFullscreen = onToggleFullscreen,
                            onPlaybackError = {
                                playbackError = true
                            },
                            onBufferingChange = { isBuffering ->
                                isVideoBuffering = isBuffering
                            },
                            spritePreview = spritePreview,
                        )
                    }
                    // The overlay is opaque in the background colour, so the video frame stays
                    // hidden until buffering ends.
                    if (isVideoBuffering) {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(backgroundColor),
                            contentAlignment = Alignment.Center,
                        ) {
                            AppCircularProgress(color = contentColor)
                        }
                    }
                    // Placed after the buffering overlay, so the error text draws on top of it
                    // while the player stays composed underneath.
                    if (playbackError) {
                        Column(
                            modifier = Modifier
                                .matchParentSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            AppText(
                                text = resolveDiscoveryPreviewError(DiscoveryPreviewError.VideoLoadFailed),
                                color = colors.fill.error,
                            )
                        }
                    }
                }
        }
    }
}
