/*
 * Plays one local audio file in an ExoPlayer and shows it in Compose as a file icon, a time row
 * with a seek slider, and a play/pause button. A player listener and a quarter-second polling loop
 * copy the player's playing flag, position and duration into Compose state. While the slider is
 * dragged, its value goes into a separate seek fraction, so polling does not move the thumb. One
 * seekTo is sent when the drag ends. The player is released when the composable leaves or the uri
 * changes.
 */
package com.syrolin.anymore.feature.preview.local

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.syrolin.anymore.ui.component.AppFileIcon
import com.syrolin.anymore.ui.component.AppIconButton
import com.syrolin.anymore.ui.component.AppSlider
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import kotlinx.coroutines.delay

@Composable
actual fun LocalAudioPlayer(
    fileName: String,
    uri: Uri,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    // Keyed on uri, so each new uri builds, prepares and auto-starts a fresh player, and
    // DisposableEffect below releases the old one.
    val player =
        remember(uri) {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(uri))
                prepare()
                playWhenReady = true
            }
        }
    val isPlaying = remember { mutableStateOf(player.isPlaying) }
    // ExoPlayer reports a negative unset value for position or duration before the media is known,
    // so both are clamped to 0, which the UI reads as "no duration yet".
    val currentPosition = remember { mutableLongStateOf(player.currentPosition.coerceAtLeast(0L)) }
    val duration = remember { mutableLongStateOf(player.duration.coerceAtLeast(0L)) }
    val seekFraction = remember { mutableFloatStateOf(0f) }
    val isSeeking = remember { mutableStateOf(false) }

    // Keyed on the player instance: disposal detaches the listener and releases the player, after
    // which it must not be touched.
    DisposableEffect(player) {
        val listener =
            object : Player.Listener {
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying.value = playing
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Duration is only reliable once the player is ready, so it is refreshed on
                    // that transition.
                    if (playbackState == Player.STATE_READY) {
                        duration.longValue = player.duration.coerceAtLeast(0L)
                    }
                }
            }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }

    // Poll the player position while the user is not dragging the slider.
    LaunchedEffect(player, isPlaying.value, isSeeking.value) {
        while (true) {
            if (!isSeeking.value) {
                currentPosition.longValue = player.currentPosition.coerceAtLeast(0L)
                // maxOf keeps an already known duration from being overwritten by a temporarily
                // unset (clamped to 0) value.
                duration.longValue = maxOf(duration.longValue, player.duration.coerceAtLeast(0L))
            }
            delay(250)
        }
    }

    val durationMs = duration.longValue.coerceAtLeast(0L)
    val hasDuration = durationMs > 0L
    // While dragging, the slider shows the user's fraction; otherwise position over duration, e.g.
    // 30000 ms of 120000 ms gives 0.25.
    val fraction =
        when {
            isSeeking.value -> seekFraction.floatValue
            hasDuration -> (currentPosition.longValue.toFloat() / durationMs.toFloat()).coerceIn(0f, 1f)
            else -> 0f
        }

    Column(
        modifier = modifier.padding(AppSpacing.base),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppFileIcon(
            fileName = fileName,
            modifier = Modifier.size(72.dp),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = formatPlaybackTime(currentPosition.longValue),
                style = AppFont.caption,
                color = colors.text.secondary,
            )
            // Disabled until a duration is known. On release, the fraction is turned into
            // milliseconds (0.5 of 180000 gives 90000). The position is set locally at once so the
            // label does not jump back before the next poll.
            AppSlider(
                value = fraction,
                onValueChange = { value ->
                    isSeeking.value = true
                    seekFraction.floatValue = value.coerceIn(0f, 1f)
                },
                modifier = Modifier.weight(1f).height(24.dp),
                enabled = hasDuration,
                onValueChangeFinished = {
                    val target = if (durationMs > 0L) (seekFraction.floatValue * durationMs).toLong() else 0L
                    player.seekTo(target)
                    currentPosition.longValue = target
                    isSeeking.value = false
                },
            )
            AppText(
                text = formatPlaybackTime(durationMs),
                style = AppFont.caption,
                color = colors.text.secondary,
            )
        }
        // Toggles on the player's live isPlaying rather than the mirrored state, so a stale UI
        // value cannot invert the action.
        AppIconButton(
            onClick = {
                if (player.isPlaying) player.pause() else player.play()
            },
        ) {
            AppUiGlyphIcon(
                glyph = if (isPlaying.value) AppUiGlyph.Pause else AppUiGlyph.Play,
                tint = colors.text.primary,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

/**
 * Truncates to whole seconds and never wraps into hours: 125400 ms gives "2:05", and 3725000 ms
 * gives "62:05".
 */
private fun formatPlaybackTime(positionMs: Long): String {
    val totalSeconds = (positionMs / 1_000L).coerceAtLeast(0L)
    val minutes = totalSeconds / 60L
    val seconds = totalSeconds % 60L
    return "%d:%02d".format(minutes, seconds)
}
