package com.syrolin.anymore.feature.preview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A gesture-aware container that adds pinch-to-zoom and drag-to-pan to its [content].
 *
 * @param modifier       Layout modifier applied to the outer container.
 * @param minScale       Minimum allowed zoom factor (1f = no zoom, the default).
 * @param maxScale       Maximum allowed zoom factor.
 * @param doubleTapScale The zoom level applied on double-tap.
 * @param content        The zoomable content.
 */
@Composable
fun ZoomableBox(
    modifier: Modifier = Modifier,
    minScale: Float = 1f,
    maxScale: Float = 4f,
    doubleTapScale: Float = 2f,
    content: @Composable () -> Unit,
) {
    // Use plain MutableState for direct (non-animated) gesture tracking.
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }

    // Animation state for smooth transitions (double-tap, reset)
    val animatedScale = remember { Animatable(1f) }
    val animatedOffset = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    val scope = rememberCoroutineScope()
    val useAnimated = remember { mutableStateOf(false) }

    val displayScale = if (useAnimated.value) animatedScale.value else scale.floatValue
    val displayOffset = if (useAnimated.value) animatedOffset.value else offset.value

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .clipToBounds()
                .pointerInput(minScale, maxScale) {
                    detectTransformGestures { _, pan, zoom, _ ->
                        // Any direct transform gesture switches the display back to the gesture state
                        useAnimated.value = false

                        // coerceIn throws IllegalArgumentException if minScale is greater than
                        // maxScale. Example: 1.5 × 0.5 = 0.75, coerced up to 1.
                        val newScale = (scale.floatValue * zoom).coerceIn(minScale, maxScale)
                        scale.floatValue = newScale
                        offset.value =
                            if (newScale > minScale) {
                                offset.value + pan
                            } else {
                                Offset.Zero
                            }
                    }
                }
                .pointerInput(minScale, doubleTapScale) {
                    // Double-tap toggles between fit and doubleTapScale, and always returns the
                    // offset to zero.
                    detectTapGestures(
                        onDoubleTap = {
                            if (scale.floatValue > minScale) {
                                // Zoomed in → animate back to fit
                                animateTo(scope, animatedScale, animatedOffset, useAnimated, scale, offset, minScale, Offset.Zero)
                            } else {
                                // At fit size → animate to doubleTapScale
                                animateTo(scope, animatedScale, animatedOffset, useAnimated, scale, offset, doubleTapScale, Offset.Zero)
                            }
                        },
                    )
                }
                .graphicsLayer {
                    // Scaling pivots on the layer's default centre origin, and the translation is
                    // applied on top of it.
                    scaleX = displayScale
                    scaleY = displayScale
                    translationX = displayOffset.x
                    translationY = displayOffset.y
                },
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * Smoothly animates [animatedScale] and [animatedOffset] to the given target
 * values over ~200 ms, then syncs back to the gesture-tracking [scale] /
 * [offset] states and returns control to direct gesture handling.
 */
private fun animateTo(
    scope: CoroutineScope,
    animatedScale: Animatable<Float, AnimationVector1D>,
    animatedOffset: Animatable<Offset, AnimationVector2D>,
    useAnimated: MutableState<Boolean>,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    targetScale: Float,
    targetOffset: Offset,
) {
    // Returns at once. The work runs in the composition scope and is cancelled when ZoomableBox
    // leaves composition.
    scope.launch {
        useAnimated.value = true
        // Start both animations from the current gesture values so the content does not jump back
        // to wherever the previous animation ended.
        animatedScale.snapTo(scale.floatValue)
        animatedOffset.snapTo(offset.value)
        // coroutineScope waits for both child animations, so the sync below runs only after scale
        // and offset have both finished.
        coroutineScope {
            launch { animatedScale.animateTo(targetScale, tween(200)) }
            launch { animatedOffset.animateTo(targetOffset, tween(200)) }
        }
        // Animation done — sync back so future gestures pick up correctly, unless a gesture has
        // already taken over the display.
        if (useAnimated.value) {
            scale.floatValue = animatedScale.value
            offset.value = animatedOffset.value
            useAnimated.value = false
        }
    }
}
