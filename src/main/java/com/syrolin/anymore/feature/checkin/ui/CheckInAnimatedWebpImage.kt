/*
 * Two composables show animated check-in images. The first decodes a byte array through Image.load
 * into a state-held Decoded value and renders it with CheckInDecodedRewardImage. Each decoded
 * value is closed once it is replaced or the composable leaves composition. The second steps
 * through a bitmap list on a timer set by per-frame durations.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.foundation.Image as ComposeImage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

import com.syrolin.lib.image.Decoded
import com.syrolin.lib.image.Image
import com.syrolin.lib.image.ImageSource

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
internal fun CheckInAnimatedWebpImage(
    bytes: ByteArray,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Keyed on bytes, so new bytes start from a null state until loading finishes.
    val decoded = remember(bytes) { mutableStateOf<Decoded?>(null) }
    // Keyed on the decoded value, so replacing it runs the previous onDispose, which closes the
    // older value.
    DisposableEffect(decoded.value) {
        val current = decoded.value
        onDispose { current?.close() }
    }

    LaunchedEffect(bytes) {
        decoded.value?.close()
        decoded.value = Image.load(ImageSource.Bytes(bytes))
    }

    decoded.value?.let { image ->
        CheckInDecodedRewardImage(image, modifier, contentScale)
    }
}

@Composable
internal fun CheckInAnimatedFrameImage(
    frames: List<androidx.compose.ui.graphics.ImageBitmap>,
    frameDurationsMs: List<Int>,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // An empty list renders nothing.
    if (frames.isEmpty()) return
    // Keyed on frames, so a new list restarts at frame 0.
    val currentFrame = remember(frames) { mutableIntStateOf(0) }

    LaunchedEffect(frames, frameDurationsMs) {
        // A single frame is static and needs no timer.
        if (frames.size <= 1) return@LaunchedEffect
        while (isActive) {
            // Missing durations fall back to 16 ms, and no frame is shown shorter than that
            val duration = frameDurationsMs.getOrElse(currentFrame.intValue) { 16 }.coerceAtLeast(16)
            delay(duration.toLong())
            // Wraps to the start, e.g. with 3 frames index 2 becomes 0.
            currentFrame.intValue = (currentFrame.intValue + 1) % frames.size
        }
    }

    ComposeImage(
        bitmap = frames[currentFrame.intValue],
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
}
