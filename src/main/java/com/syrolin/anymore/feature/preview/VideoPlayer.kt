/*
 * Shows a video through a platform player, or a black notice box where playback is unsupported. It
 * sizes a letterboxed surface to the video's aspect ratio and places controls in one of three
 * layouts. The player's state, position and size flows feed the derived loading and
 * controls-visibility flags, and these reach the caller through callbacks. Playback is prepared
 * only after both the runtime warm-up and the surface have signalled readiness. Errors are
 * reported only if they persist past a debounce, and the player is released on disposal only when
 * this composable created it.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import anymore.feature_preview.generated.resources.Res
import anymore.feature_preview.generated.resources.video_unsupported_platform
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.player.PlayerState
import com.syrolin.lib.player.VideoPlayerProtocol
import com.syrolin.lib.player.VideoSource
import com.syrolin.lib.player.createVideoPlayer
import com.syrolin.lib.player.isVideoPlaybackSupported
import com.syrolin.lib.player.warmUpVideoPlayerRuntime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.stringResource

/**
 * Used whenever the player has not reported a video size, so an inline player 360dp wide starts at
 * 360 / (16/9) = 202.5dp tall.
 */
private const val DefaultVideoAspectRatio = 16f / 9f
/**
 * The player must stay in ERROR this long (8 seconds) before onPlaybackError is invoked.
 */
private const val PlaybackErrorDebounceMs = 8_000L

/**
 * When player is null, a player is created and owned here; a caller-supplied player is never
 * released by this composable. The callbacks report buffering and aspect-ratio changes, and they
 * reset both on the unsupported path and on disposal.
 */
@Composable
fun VideoPlayer(
    source: VideoSource,
    modifier: Modifier = Modifier,
    player: VideoPlayerProtocol? = null,
    autoPlay: Boolean = true,
    showControls: Boolean = true,
    isFullscreen: Boolean = false,
    cornerRadius: Dp = VideoSurfaceCornerRadius,
    onToggleFullscreen: () -> Unit = {},
    onPlaybackError: () -> Unit = {},
    onBufferingChange: (Boolean) -> Unit = {},
    onVideoAspectRatioChange: (Float?) -> Unit = {},
    spritePreview: DecodedVideoSpritePreview? = null,
) {
    // The unsupported path returns before any player is created or remembered, so none of the
    // effects below run.
    if (!isVideoPlaybackSupported()) {
        // Runs once so the caller does not keep a stale buffering flag or aspect ratio when no
        // player will ever report them.
        LaunchedEffect(Unit) {
            onBufferingChange(false)
            onVideoAspectRatioChange(null)
        }

        // Fullscreen fills the parent; inline keeps the same 16:9 footprint a video of unknown
        // size would get.
        val unsupportedModifier = if (isFullscreen) {
            modifier.fillMaxSize()
        } else {
            modifier
                .fillMaxWidth()
                .aspectRatio(DefaultVideoAspectRatio)
        }

        Box(
            modifier = unsupportedModifier
                .then(
                    if (isFullscreen) {
                        Modifier
                    } else {
                        Modifier.clip(shape = ContinuousRoundedCornerShape(cornerRadius))
                    },
                )
                .background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            AppText(
                text = stringResource(Res.string.video_unsupported_platform),
                modifier = Modifier.padding(AppSpacing.lg),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.text.inverse,
                textAlign = TextAlign.Center,
            )
        }
        return
    }

    // The remembered player survives recomposition. shouldReleasePlayer records ownership for the
    // dispose effect at the end.
    val platformPlayer = player ?: remember { createVideoPlayer() }
    val shouldReleasePlayer = player == null
    // Collecting these flows as state makes every player state, position or size change recompose
    // the layout and the derived flags.
    val playerState by platformPlayer.state.collectAsState()
    val currentPosition by platformPlayer.currentPosition.collectAsState()
    val videoSize by platformPlayer.videoSize.collectAsState()
    // surfaceReady is set by the video surface callback and runtimeReady by the warm-up effect;
    // the prepare effect waits for both.
    var surfaceReady by remember { mutableStateOf(false) }
    var runtimeReady by remember { mutableStateOf(false) }
    // True only while prepare runs, so the spinner shows even before the player's own state leaves
    // IDLE or ERROR.
    var preparing by remember { mutableStateOf(false) }
    val controlsState = rememberVideoPlayerControlsState(player = platformPlayer)
    val controlsPlacement = videoControlsPlacement()
    // PageBottom only applies outside fullscreen; a fullscreen PageBottom placement falls through
    // to the overlay layout below.
    val useDockedControls = controlsPlacement == VideoControlsPlacement.DockedBottom
    val usePageBottomControls =
        controlsPlacement == VideoControlsPlacement.PageBottom && !isFullscreen
    val docksControlsBelowVideo = useDockedControls || usePageBottomControls
    val autoHideControls = shouldAutoHideVideoControls()
    // Null until the player reports a size; only the sizing math falls back to the default ratio,
    // while the surface and callback receive the null.
    val videoAspectRatio = videoSize?.aspectRatio
    val videoContentAspectRatio = videoAspectRatio ?: DefaultVideoAspectRatio
    // ERROR counts as loading, so the spinner stays up during the error debounce. A playing player
    // also counts as loading while shouldAwaitFirstFrame reports no frame yet.
    val isLoading = preparing ||
        playerState == PlayerState.IDLE ||
        playerState == PlayerState.LOADING ||
        playerState == PlayerState.ERROR ||
        shouldAwaitFirstFrame(
            playerState = playerState,
            currentPosition = currentPosition,
            videoSize = videoSize,
        )
    // The bar is shown only when the caller allows it, nothing is loading, and the controls state
    // says the player can be controlled.
    val canShowControls = showControls && !isLoading && controlsState.canControl
    // Auto-hide always follows the toggled visibility. Docked or page-bottom layouts without
    // auto-hide keep the bar permanently visible.
    val areControlsVisible = when {
        autoHideControls -> controlsState.controlsVisible
        docksControlsBelowVideo -> true
        else -> controlsState.controlsVisible
    }
    val showControlsBar = canShowControls && areControlsVisible
    // Only the docked layout reserves height for the bar: always when controls don't auto-hide,
    // otherwise only while they are toggled visible.
    val reserveControlsSpace = useDockedControls && canShowControls &&
        (!autoHideControls || controlsState.controlsVisible)

    // Keyed on the flag, so the callback fires on first composition and again on every change.
    LaunchedEffect(isLoading) {
        onBufferingChange(isLoading)
    }

    // Also fires with null while the size is unknown, letting the caller fall back to its own
    // default.
    LaunchedEffect(videoAspectRatio) {
        onVideoAspectRatioChange(videoAspectRatio)
    }

    // Keyed on Unit, so the warm-up runs once per composition lifetime, and the flag flips only
    // after it returns.
    LaunchedEffect(Unit) {
        warmUpVideoPlayerRuntime()
        runtimeReady = true
    }

    // No clip shape in fullscreen or with a zero radius, so the layouts below skip the clip
    // modifier.
    val corner = cornerRadius.takeUnless { isFullscreen || it == 0.dp }
    val clipShape = corner?.let {
        ContinuousRoundedCornerShape(it)
    }

    // The page-bottom layout centres the video inside the full area and aligns the controls bar to
    // the bottom of the outer box, over the black space below the video.
    if (usePageBottomControls) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.TopStart,
        ) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black),
                contentAlignment = Alignment.Center,
            ) {
                val maxContentWidth = this.maxWidth
                val maxContentHeight = this.maxHeight
                // The full-size backdrop catches taps outside the video: it toggles the controls
                // when they auto-hide, otherwise it consumes the click so it does not reach views
                // behind.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.Black)
                        .then(
                            if (autoHideControls) {
                                Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = controlsState.toggleControlsVisible,
                                )
                            } else {
                                Modifier.previewMediaConsumeClicks()
                            },
                        ),
                )
                // The video fits the box. In a 400x300dp area at 16/9 the height is min(225, 300)
                // = 225dp and the width 400dp; in a 400x200dp area the height is 200dp and the
                // width about 355.6dp.
                val mediaHeight = minOf(
                    maxContentWidth / videoContentAspectRatio,
                    maxContentHeight.coerceAtLeast(0.dp),
                )
                val mediaWidth = mediaHeight * videoContentAspectRatio
                Box(
                    modifier = Modifier
                        .width(mediaWidth)
                        .height(mediaHeight)
                        .then(
                            if (clipShape != null) {
                                Modifier.clip(clipShape)
                            } else {
                                Modifier
                            },
                        )
                        .background(Color.Black),
                    contentAlignment = Alignment.Center,
                ) {
                    VideoPlayerVideoContent(
                        contentAspectRatio = videoAspectRatio,
                        isLoading = isLoading,
                        player = platformPlayer,
                        onSurfaceReady = { surfaceReady = true },
                        onSurfaceClick = if (autoHideControls) {
                            controlsState.toggleControlsVisible
                        } else {
                            null
                        },
                    )
                }
            }

            if (showControlsBar) {
                VideoPlayerControlsBar(
                    state = controlsState,
                    player = platformPlayer,
                    isFullscreen = isFullscreen,
                    onToggleFullscreen = onToggleFullscreen,
                    spritePreview = spritePreview,
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }
    } else {
        // Inline mode takes the parent's width and derives its height; fullscreen fills both
        // dimensions.
        BoxWithConstraints(
            modifier = if (isFullscreen) {
                modifier.fillMaxSize()
            } else {
                modifier.fillMaxWidth()
            },
            contentAlignment = Alignment.Center,
        ) {
            val maxContentWidth = this.maxWidth
            val maxContentHeight = this.maxHeight
            // Inline, 360dp wide at 16/9 gives a fitted height of 202.5dp. An unbounded parent
            // height stays infinite after subtracting the reserved bar, so min picks the fitted
            // height.
            val contentHeight = if (isFullscreen) {
                maxContentHeight
            } else {
                val fittedVideoHeight = maxContentWidth / videoContentAspectRatio
                val reservedHeight = if (reserveControlsSpace) VideoPlayerControlsBarHeight else 0.dp
                minOf(fittedVideoHeight, (maxContentHeight - reservedHeight).coerceAtLeast(0.dp))
            }
            val contentWidth = if (isFullscreen) {
                maxContentWidth
            } else {
                contentHeight * videoContentAspectRatio
            }

            // When space is reserved, the outer height adds the bar height on top of the video
            // height, so the bar sits below the video instead of covering it.
            val contentModifier = Modifier
                .width(contentWidth)
                .then(
                    when {
                        isFullscreen -> Modifier.fillMaxHeight()
                        reserveControlsSpace -> Modifier.height(VideoPlayerControlsBarHeight + contentHeight)
                        else -> Modifier.height(contentHeight)
                    },
                )
                .then(
                    if (clipShape != null) {
                        Modifier.clip(clipShape)
                    } else {
                        Modifier
                    },
                )
                .background(Color.Black)

            // The docked layout stacks the video above the bar inside one clipped container.
            if (useDockedControls) {
                Column(
                    modifier = contentModifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(
                                if (isFullscreen) {
                                    // In fullscreen the video takes whatever height the bar
                                    // leaves; inline it keeps the computed content height.
                                    Modifier.weight(1f)
                                } else {
                                    Modifier.height(contentHeight)
                                },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        VideoPlayerVideoContent(
                            contentAspectRatio = videoAspectRatio,
                            isLoading = isLoading,
                            player = platformPlayer,
                            onSurfaceReady = { surfaceReady = true },
                        )
                    }
                    if (showControlsBar) {
                        VideoPlayerControlsBar(
                            state = controlsState,
                            player = platformPlayer,
                            isFullscreen = isFullscreen,
                            onToggleFullscreen = onToggleFullscreen,
                            spritePreview = spritePreview,
                        )
                    }
                }
            } else {
                Box(
                    modifier = contentModifier,
                    contentAlignment = Alignment.Center,
                ) {
                    VideoPlayerVideoContent(
                        contentAspectRatio = videoAspectRatio,
                        isLoading = isLoading,
                        player = platformPlayer,
                        onSurfaceReady = { surfaceReady = true },
                    )
                    // The overlay gets only the caller flag and the loading check; it is handed
                    // the controls state, so the overlay decides its own visibility.
                    if (showControls && !isLoading) {
                        VideoPlayerControlsOverlay(
                            controlsState = controlsState,
                            player = platformPlayer,
                            isFullscreen = isFullscreen,
                            onToggleFullscreen = onToggleFullscreen,
                            spritePreview = spritePreview,
                        )
                    }
                }
            }
        }
    }

    // Restarts when the source, either readiness flag, autoPlay or the player changes. It prepares
    // only from IDLE or ERROR; from PAUSED with autoPlay it just resumes, and it leaves every
    // other state untouched.
    LaunchedEffect(source, surfaceReady, runtimeReady, autoPlay, platformPlayer) {
        if (!surfaceReady || !runtimeReady) {
            // Returning without touching the player means the effect simply waits to be relaunched
            // when the missing flag becomes true.
            return@LaunchedEffect
        }

        val currentState = platformPlayer.state.value
        if (currentState == PlayerState.IDLE || currentState == PlayerState.ERROR) {
            preparing = true
            // The finally clears preparing even if prepare throws or the effect is cancelled by a
            // key change.
            try {
                platformPlayer.prepare(source)
                if (autoPlay) {
                    platformPlayer.play()
                }
            } finally {
                preparing = false
            }
        } else if (autoPlay && currentState == PlayerState.PAUSED) {
            platformPlayer.play()
        }
    }

    // collectLatest cancels the pending delay when a new state arrives, so recovering within the
    // debounce suppresses the callback. The re-check after the delay covers the state changing
    // without a new emission.
    LaunchedEffect(platformPlayer) {
        // Report an error only if the player stays in the error state for the debounce period.
        platformPlayer.state.collectLatest { state ->
            if (state == PlayerState.ERROR) {
                delay(PlaybackErrorDebounceMs)
                if (platformPlayer.state.value == PlayerState.ERROR) {
                    onPlaybackError()
                }
            }
        }
    }

    // Keyed on the player, so swapping players disposes the old one first. The caller's aspect
    // ratio is always cleared, but only an owned player is released.
    DisposableEffect(platformPlayer, shouldReleasePlayer) {
        onDispose {
            onVideoAspectRatioChange(null)
            if (shouldReleasePlayer) {
                platformPlayer.release()
            }
        }
    }
}

/**
 * Stacks the surface under a black spinner overlay while loading, so a partly initialised surface
 * stays hidden but keeps its place in composition.
 */
@Composable
private fun VideoPlayerVideoContent(
    contentAspectRatio: Float?,
    isLoading: Boolean,
    player: VideoPlayerProtocol,
    onSurfaceReady: () -> Unit,
    onSurfaceClick: (() -> Unit)? = null,
) {
    LetterboxedVideoSurface(
        contentAspectRatio = contentAspectRatio,
        isLoading = isLoading,
        player = player,
        onSurfaceReady = onSurfaceReady,
        onSurfaceClick = onSurfaceClick,
    )
    if (isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            AppCircularProgress(color = AppTheme.colors.text.inverse)
        }
    }
}

/**
 * Fits the player surface inside the available box at the video's aspect ratio, leaving black bars
 * on the short sides.
 */
@Composable
private fun LetterboxedVideoSurface(
    contentAspectRatio: Float?,
    isLoading: Boolean,
    player: VideoPlayerProtocol,
    onSurfaceReady: () -> Unit,
    onSurfaceClick: (() -> Unit)? = null,
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        val surfaceModifier = when {
            // Platforms that ask for it get a 1dp surface while loading. It stays composed rather
            // than being removed.
            isLoading && shouldShrinkVideoSurfaceWhileLoading() -> {
                Modifier.size(1.dp)
            }
            contentAspectRatio == null -> Modifier.fillMaxSize()
            else -> {
                // A zero-height container would divide by zero, so the content ratio stands in,
                // and the comparison below then picks the fill-width branch.
                val containerAspectRatio = if (maxHeight <= 0.dp) {
                    contentAspectRatio
                } else {
                    maxWidth / maxHeight
                }

                // A 16/9 video (1.78) in a square container (1.0) fills the width with bars above
                // and below. A 9/16 video (0.5625) in the same container fills the height with
                // bars at the sides.
                if (contentAspectRatio >= containerAspectRatio) {
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(contentAspectRatio)
                } else {
                    Modifier
                        .fillMaxHeight()
                        .aspectRatio(contentAspectRatio)
                }
            }
        }

        // The sizing modifier goes to the platform surface, which reports readiness and taps
        // through the passed callbacks.
        VideoPlayerSurface(
            modifier = surfaceModifier,
            player = player,
            onSurfaceReady = onSurfaceReady,
            onSurfaceClick = onSurfaceClick,
        )
    }
}
