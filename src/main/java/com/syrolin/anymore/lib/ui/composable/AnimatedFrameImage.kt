/*
 * Plays a list of bitmaps as a frame animation. A remembered index picks the frame to draw, and a
 * coroutine advances it after each frame's duration. The Image reads the index, so each change
 * recomposes with the next bitmap.
 */
package com.syrolin.anymore.lib.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
internal fun AnimatedFrameImage(
    frames: List<ImageBitmap>,
    frameDurationsMs: List<Int>,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit
) {
    // An empty list returns early, so indexing frames below cannot fail.
    if (frames.isEmpty()) return
    // The state is keyed on frames, so a new list starts again at index 0 and never keeps an index
    // from a longer list.
    val frameIndex = remember(frames) { mutableIntStateOf(0) }

    LaunchedEffect(frames, frameDurationsMs) {
        // A single frame needs no timer and stays static.
        if (frames.size <= 1) return@LaunchedEffect
        while (isActive) {
            // Missing durations fall back to 16 ms; shorter ones are clamped to 16 ms
            val durationMs = frameDurationsMs.getOrElse(frameIndex.intValue) { 16 }
            delay(durationMs.coerceAtLeast(16).toLong())
            // The index wraps at the end of the list: with 3 frames it goes 0, 1, 2, 0.
            frameIndex.intValue = (frameIndex.intValue + 1) % frames.size
        }
    }

    Image(
        bitmap = frames[frameIndex.intValue],
        contentDescription = null,
        modifier = modifier,
        contentScale = scale
    )
}
