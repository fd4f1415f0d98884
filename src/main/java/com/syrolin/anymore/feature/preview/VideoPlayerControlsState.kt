/*
 * Bundles the video controls' visibility flags, playback position and seek progress with the
 * callbacks that toggle controls and report seeking.
 */
package com.syrolin.anymore.feature.preview

internal class VideoPlayerControlsState(
    val controlsVisible: Boolean,
    val toggleControlsVisible: () -> Unit,
    val keepControlsVisible: () -> Unit,
    val canControl: Boolean,
    val isPlaying: Boolean,
    val currentPosition: Long,
    val effectiveDuration: Long,
    val progress: Float,
    val isSeeking: Boolean,
    val onSeekProgressChange: (Float) -> Unit,
    val onSeekFinished: () -> Unit,
)
