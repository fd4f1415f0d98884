/*
 * Builds the playback controls for the video preview. A remembered state holder turns the player's
 * state, position and duration flows into visibility, progress and seek callbacks. A bottom bar
 * draws play/pause, the two times, a seek slider with an optional sprite thumbnail and a
 * fullscreen button. An overlay toggles the bar when tapped. Visibility lives either in local
 * state or in a shared media chrome controller, and seeking happens in two phases: drags only
 * record a fraction, and the player seeks once the drag ends. Call
 * rememberVideoPlayerControlsState first, then pass its result to the overlay or the bar.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import anymore.feature_preview.generated.resources.Res
import anymore.feature_preview.generated.resources.video_exit_fullscreen
import anymore.feature_preview.generated.resources.video_fullscreen

import com.syrolin.anymore.ui.component.AppIconButton
import com.syrolin.anymore.ui.component.AppSlider
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.player.PlayerState
import com.syrolin.lib.player.VideoPlayerProtocol

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

// 控件自动隐藏的时延
private const val CONTROLS_AUTO_HIDE_MS = 5_000L

internal val VideoSurfaceCornerRadius = 4.dp

/**
 * 底部控件 bar 的固定高度。
 */
internal val VideoPlayerControlsBarHeight = 40.dp

/**
 * Collects the player's flows as Compose state and derives the values the bar renders. Progress is
 * position over duration: 30,000 ms of 120,000 ms gives 0.25. While a drag is active, the dragged
 * fraction replaces that ratio, so the thumb stays under the finger instead of jumping back to the
 * reported position.
 */
@Composable
internal fun rememberVideoPlayerControlsState(player: VideoPlayerProtocol): VideoPlayerControlsState {
    val playerState by player.state.collectAsState()
    val currentPosition by player.currentPosition.collectAsState()
    val totalDuration by player.duration.collectAsState()
    val mediaChrome = LocalPreviewMediaChromeController.current
    // When true, all visibility reads and writes go through the shared controller instead of local
    // state. The later `!!` uses on mediaChrome rely on this non-null check.
    val useMediaChrome = shouldAutoHideVideoControls() && mediaChrome != null
    var localControlsVisible by remember { mutableStateOf(true) }
    var isDraggingSeek by remember { mutableStateOf(false) }
    var draggingSeekProgress by remember { mutableFloatStateOf(0f) }
    val controlsVisible = if (useMediaChrome) mediaChrome!!.visible else localControlsVisible

    // Controls are usable only outside the idle, loading and error states. The overlay uses this
    // flag (canControl) to decide whether to draw the bar at all.
    val isReady = playerState != PlayerState.IDLE && playerState != PlayerState.LOADING && playerState != PlayerState.ERROR
    val isPlaying = playerState == PlayerState.PLAYING
    // A negative duration is clamped to 0, so progress falls back to 0 and the slider is disabled.
    val duration = totalDuration.coerceAtLeast(0L)
    val progress = when {
        isDraggingSeek -> draggingSeekProgress
        // The duration > 0 guard prevents division by zero, and the clamp keeps a position past
        // the end from pushing progress above 1.
        duration > 0L -> (currentPosition.toFloat() / duration).coerceIn(0f, 1f)
        else -> 0f
    }

    // 仅在支持自动隐藏的平台上，控件可见且未拖动进度时延时隐藏
    LaunchedEffect(controlsVisible, isDraggingSeek) {
        // The effect is keyed on visibility and drag state, so each change cancels the pending
        // delay and starts again. Showing the controls again, or ending a drag, restarts the full
        // five-second countdown.
        if (!shouldAutoHideVideoControls()) return@LaunchedEffect
        if (!controlsVisible || isDraggingSeek) return@LaunchedEffect
        // Cancelled if the controls are hidden or a drag begins before the delay ends. In that
        // case nothing is hidden.
        delay(CONTROLS_AUTO_HIDE_MS)
        if (useMediaChrome) {
            mediaChrome!!.visible = false
        } else {
            localControlsVisible = false
        }
    }

    // The lambda is rebuilt only when the visibility target changes. Local writes go through
    // delegated state, so the captured lambda still flips the current value.
    val toggleControlsVisible: () -> Unit = remember(useMediaChrome, mediaChrome) {
        {
            if (useMediaChrome) {
                mediaChrome!!.toggleVisible()
            } else {
                localControlsVisible = !localControlsVisible
            }
        }
    }

    val keepControlsVisible: () -> Unit = remember(useMediaChrome, mediaChrome) {
        {
            if (useMediaChrome) {
                mediaChrome!!.visible = true
            } else {
                localControlsVisible = true
            }
        }
    }

    // Remembered with the same keys as keepControlsVisible, so the captured copy of that lambda
    // always points at the same visibility target. Every drag step marks a drag in progress and
    // keeps the controls shown.
    val onSeekProgressChange: (Float) -> Unit = remember(useMediaChrome, mediaChrome) {
        { value ->
            isDraggingSeek = true
            draggingSeekProgress = value
            keepControlsVisible()
        }
    }

    // Keyed on duration and player so the seek uses the current duration. The dragged fraction is
    // read from state at call time: 0.5 with a duration of 90,000 ms seeks to 45,000 ms. Clearing
    // the drag flag afterwards lets progress follow the player again.
    val onSeekFinished: () -> Unit = remember(duration, player) {
        {
            player.seekTo((draggingSeekProgress * duration).toLong())
            isDraggingSeek = false
        }
    }

    return VideoPlayerControlsState(
        controlsVisible = controlsVisible,
        toggleControlsVisible = toggleControlsVisible,
        keepControlsVisible = keepControlsVisible,
        canControl = isReady,
        isPlaying = isPlaying,
        currentPosition = currentPosition,
        effectiveDuration = duration,
        progress = progress,
        isSeeking = isDraggingSeek,
        onSeekProgressChange = onSeekProgressChange,
        onSeekFinished = onSeekFinished,
    )
}

/**
 * hoverProgress holds the pointer fraction reported by the slider's preview callback. While it is
 * non-null, it overrides the displayed time and the marker position and shows the sprite
 * thumbnail.
 */
@Composable
internal fun VideoPlayerControlsBar(
    state: VideoPlayerControlsState,
    player: VideoPlayerProtocol,
    isFullscreen: Boolean,
    onToggleFullscreen: () -> Unit,
    modifier: Modifier = Modifier,
    spritePreview: DecodedVideoSpritePreview? = null,
) {
    val fullscreenDesc = stringResource(if (isFullscreen) Res.string.video_exit_fullscreen else Res.string.video_fullscreen)
    val density = LocalDensity.current
    var hoverProgress by remember { mutableStateOf<Float?>(null) }

    // 外部回调经 rememberUpdatedState 包装，稳定的 lambda 始终调用最新的回调
    val latestShowControls by rememberUpdatedState(state.keepControlsVisible)
    val latestOnSeek by rememberUpdatedState(state.onSeekProgressChange)
    val latestOnSeekFinished by rememberUpdatedState(state.onSeekFinished)
    // These lambdas are remembered once so the slider always receives the same instances. Each one
    // forwards to the newest callback held by rememberUpdatedState.
    val stableOnSeekChange: (Float?) -> Unit = remember {
        { value ->
            hoverProgress = value
            if (value != null) latestShowControls()
        }
    }
    val stableOnSeek: (Float) -> Unit = remember { { latestOnSeek(it) } }
    val stableOnSeekFinished: () -> Unit = remember { { latestOnSeekFinished() } }

    // Converts milliseconds to seconds: 125,000 ms is 125.0 s, so a hover fraction of 0.4 previews
    // 50.0 s.
    val sliderMaxSeconds = state.effectiveDuration / 1000.0
    val previewSeconds = hoverProgress?.let { it * sliderMaxSeconds }
    val showPreview = hoverProgress != null && spritePreview != null

    Box(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(VideoPlayerControlsBarHeight)
                .background(Color.Black.copy(alpha = 0.5f))
                .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xxs),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppIconButton(
                onClick = {
                    state.keepControlsVisible()
                    if (state.isPlaying) player.pause() else player.play()
                },
            ) {
                AppUiGlyphIcon(
                    glyph = if (state.isPlaying) AppUiGlyph.Pause else AppUiGlyph.Play,
                    tint = AppTheme.colors.text.inverse,
                    size = 18.dp,
                )
            }

            // A preview time is turned back into milliseconds (50.0 s becomes 50,000 ms). Without
            // a hover, the player's current position is shown.
            val displayMs = previewSeconds?.let { (it * 1000L).toLong() } ?: state.currentPosition
            AppText(
                text = formatPlaybackTime(displayMs),
                color = AppTheme.colors.text.inverse.copy(alpha = 0.9f),
                style = AppFont.caption,
                textAlign = TextAlign.Center,
                modifier = Modifier.widthIn(min = 40.dp),
            )

            BoxWithConstraints(
                modifier = Modifier
                    .weight(1f)
                    .height(24.dp)
                    .padding(horizontal = AppSpacing.sm),
            ) {
                // The track width comes from the box's measured constraints, in pixels.
                val totalWidthPx = with(density) { maxWidth.toPx() }
                // The marker sits at fraction × width: a 300 px track at progress 0.25 puts it 75
                // px from the left. A hover fraction takes priority over playback progress.
                val thumbOffsetPx = (hoverProgress ?: state.progress) * totalWidthPx

                // Enabled only when the duration is known and positive. The preview callback is
                // passed only when a sprite exists, so hoverProgress stays null otherwise.
                AppSlider(
                    value = state.progress,
                    onValueChange = stableOnSeek,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp),
                    enabled = state.effectiveDuration > 0,
                    onValueChangeFinished = stableOnSeekFinished,
                    onPreviewFractionChange = if (spritePreview != null) stableOnSeekChange else null,
                    enableHoverPreview = supportsVideoSpriteHoverPreview() && spritePreview != null,
                )

                // previewSeconds / spritePreview 在代入 null 判定下已智能收窄，无需 !!
                if (showPreview && previewSeconds != null && spritePreview != null) {
                    // Drawn only while a hover fraction exists and a sprite is available. It
                    // receives both the track width and the marker x so it can place the
                    // thumbnail.
                    VideoSpriteScrubThumb(
                        spritePreview = spritePreview,
                        timeSec = previewSeconds,
                        trackWidthPx = totalWidthPx,
                        markerXPx = thumbOffsetPx,
                    )
                }
            }

            AppText(
                text = formatPlaybackTime(state.effectiveDuration),
                color = AppTheme.colors.text.inverse.copy(alpha = 0.9f),
                style = AppFont.caption,
                textAlign = TextAlign.Center,
                modifier = Modifier.widthIn(min = 40.dp),
            )

            AppIconButton(
                onClick = onToggleFullscreen,
                modifier = Modifier.semantics {
                    contentDescription = fullscreenDesc
                },
            ) {
                AppUiGlyphIcon(
                    glyph = if (isFullscreen) AppUiGlyph.FullscreenExit else AppUiGlyph.FullscreenEnter,
                    tint = AppTheme.colors.text.inverse,
                    size = 18.dp,
                )
            }
        }
    }
}

/**
 * A full-size tap target without a ripple toggles visibility. The bar is composed only while the
 * controls are visible and the player is ready, so taps still toggle visibility even when nothing
 * is drawn.
 */
@Composable
internal fun VideoPlayerControlsOverlay(
    controlsState: VideoPlayerControlsState,
    player: VideoPlayerProtocol,
    isFullscreen: Boolean,
    onToggleFullscreen: () -> Unit,
    modifier: Modifier = Modifier,
    spritePreview: DecodedVideoSpritePreview? = null,
) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = controlsState.toggleControlsVisible,
            ),
    ) {
        if (controlsState.controlsVisible && controlsState.canControl) {
            // 底部浮动控制条：全宽横向，贴 Box 底部居中。
            VideoPlayerControlsBar(
                state = controlsState,
                player = player,
                isFullscreen = isFullscreen,
                onToggleFullscreen = onToggleFullscreen,
                modifier = Modifier.align(Alignment.BottomCenter),
                spritePreview = spritePreview,
            )
        }
    }
}

/**
 * Drops the milliseconds, clamps negative values to zero and adds an hours field only from one
 * hour upward. For example, 3,725,000 ms is 3725 s, which formats as "1:02:05", and 65,400 ms is
 * 65 s, which formats as "1:05".
 */
internal fun formatPlaybackTime(positionMs: Long): String {
    val totalSeconds = (positionMs / 1000L).coerceAtLeast(0L)
    val hours = totalSeconds / 3600L
    val minutes = (totalSeconds % 3600L) / 60L
    val seconds = totalSeconds % 60L
    return if (hours > 0L) {
        "%d:%02d:%02d".format(hours, minutes, seconds)
    } else {
        "%d:%02d".format(minutes, seconds)
    }
}
