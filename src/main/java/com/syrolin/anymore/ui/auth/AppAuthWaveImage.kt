/*
 * Loads the bytes of a bundled wave image once and passes them to a platform-specific renderer,
 * drawing nothing until the read completes. A shared composable plays decoded frames by advancing
 * an index held in state after each frame's delay, so each change redraws the current bitmap.
 */
package com.syrolin.anymore.ui.auth

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

import anymore.app_ui.generated.resources.Res

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
internal fun AppAuthWaveImage(modifier: Modifier = Modifier) {
    var bytes by remember {
        mutableStateOf<ByteArray?>(null)
    }

    // Keyed on Unit, so the read runs once while this stays in composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        bytes = Res.readBytes("drawable/auth_wave.webp")
    }

    bytes?.let { imageBytes ->
        AppAuthWaveImageContent(
            bytes = imageBytes,
            modifier = modifier,
        )
    }
}

@Composable
internal expect fun AppAuthWaveImageContent(
    bytes: ByteArray,
    modifier: Modifier = Modifier,
)

@Composable
internal fun AnimatedFrameImage(
    frames: List<ImageBitmap>,
    frameDurationsMs: List<Int>,
    modifier: Modifier = Modifier,
) {
    if (frames.isEmpty()) return
    // Keyed on frames, so a new list restarts at index 0 instead of keeping an index that may be
    // out of range.
    var frameIndex by remember(frames) { mutableIntStateOf(0) }

    LaunchedEffect(frames, frameDurationsMs) {
        if (frames.size <= 1) return@LaunchedEffect
        while (isActive) {
            // Missing durations default to 16 ms, and no frame is shown shorter than that.
            val duration = frameDurationsMs.getOrElse(frameIndex) { 16 }.coerceAtLeast(16)
            delay(duration.toLong())
            // With 3 frames, index 2 wraps to 0.
            frameIndex = (frameIndex + 1) % frames.size
        }
    }

    Image(
        bitmap = frames[frameIndex],
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = modifier,
    )
}
