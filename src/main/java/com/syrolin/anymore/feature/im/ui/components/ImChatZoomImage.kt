/*
 * A composable that wraps arbitrary content in a layer that can be zoomed and panned, dismissed,
 * or used to open a menu. Pinch, the wheel modifier's factor callback and double tap all write one
 * shared scale/offset pair. While a double-tap animation runs, the layer draws a pair of
 * Animatables instead, and the animation copies its final values back when it ends. At base scale,
 * with rest dismissal on and the menu closed, a single tap or a one-finger drag past touch slop
 * calls onDismiss instead of panning. A secondary-button press or a long press opens the menu.
 */
package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.abs
import kotlin.time.TimeSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private const val MinScale = 1f

private const val MaxScale = 4f

private const val DoubleTapScale = 2f

/**
 * Transform events that arrive more than this many milliseconds after the previous one start a new
 * gesture, which resyncs the local state.
 */
private const val GestureGapMillis = 80

@Composable
fun ImChatZoomImage(
    dismissOnRestGesture: Boolean,
    menuOpen: Boolean,
    onDismiss: () -> Unit,
    onOpenMenu: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    var scale by remember { mutableFloatStateOf(MinScale) }

    var offset by remember { mutableStateOf(Offset.Zero) }

    val scope = rememberCoroutineScope()

    val animScale = remember { Animatable(MinScale) }

    val animOffset = remember { Animatable(Offset.Zero, Offset.VectorConverter) }

    var animating by remember { mutableStateOf(false) }

    val currentScale by rememberUpdatedState(scale)

    val currentOffset by rememberUpdatedState(offset)

    val latestOnDismiss by rememberUpdatedState(onDismiss)

    val latestOnOpenMenu by rememberUpdatedState(onOpenMenu)

    val latestMenuOpen by rememberUpdatedState(menuOpen)

    val latestDismiss by rememberUpdatedState(dismissOnRestGesture)

    // When animating is cleared mid-animation, drawing switches straight back to scale/offset,
    // which the wheel or transform handler has just written.
    val displayScale = if (animating) animScale.value else scale

    val displayOffset = if (animating) animOffset.value else offset

    /**
     * 从当前视觉状态动画到目标值，避免双击/复位时瞬间跳变。
     *
     * @param targetScale 目标缩放
     * @param targetOffset 目标位移
     */
    fun animateTo(
        targetScale: Float,
        targetOffset: Offset,
    ) {
        scope.launch {
            animating = true
            // The animation starts from the committed values, so it begins where the non-animating
            // layer was drawn.
            animScale.snapTo(scale)
            animOffset.snapTo(offset)
            // coroutineScope suspends until both child animations finish, so the commit below sees
            // the final values.
            coroutineScope {
                launch { animScale.animateTo(targetScale, tween(200)) }
                launch { animOffset.animateTo(targetOffset, tween(200)) }
            }
            // Commit the final values before clearing animating, so the drawn values do not jump
            // when the display switches back.
            // A wheel or transform gesture during the animation clears animating; its values stay.
            if (animating) {
                scale = animScale.value
                offset = animOffset.value
                animating = false
            }
        }
    }

    /** 双击切换：已放大则回 1 倍，否则放到 2 倍。 */
    val onDoubleTap: () -> Unit = remember(scope, animScale, animOffset) {
        {
            // The lambda reads scale when it runs, not when it is remembered. For example, 1.5
            // animates back to 1 with zero offset, and exactly 1 animates to 2, centred.
            if (scale > 1f) {
                animateTo(MinScale, Offset.Zero)
            } else {
                animateTo(DoubleTapScale, Offset.Zero)
            }
        }
    }

    val currentOnDoubleTap by rememberUpdatedState(onDoubleTap)

    val wheelModifier = modifier
        .fillMaxSize()
        .clipToBounds()
        .imChatWheelZoom { factor ->
            animating = false
            // For example, scale 3 with factor 1.5 gives 4.5, which is clamped to 4. Scale 3 with
            // factor 0.2 gives 0.6, which is clamped to 1 and resets the offset.
            val next = (scale * factor).coerceIn(MinScale, MaxScale)
            scale = next
            if (next <= MinScale) offset = Offset.Zero
        }
        .pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent()
                    // Only presses with the secondary button open the menu, and their changes are
                    // marked consumed.
                    if (event.type == PointerEventType.Press && event.buttons.isSecondaryPressed) {
                        latestOnOpenMenu()
                        event.changes.forEach { it.consume() }
                    }
                }
            }
        }
        .pointerInput(Unit) {
            val touchSlop = viewConfiguration.touchSlop
            // 本地 scale/offset 在事件间隔超过阈值时视为新手势，从最新状态重新同步
            var localScale = currentScale
            var localOffset = currentOffset
            var restPullDistance = Offset.Zero
            var sawZoom = false
            var lastEventAt = TimeSource.Monotonic.markNow()

            detectTransformGestures(panZoomLock = false) { _, pan, zoom, _ ->
                val gap = lastEventAt.elapsedNow().inWholeMilliseconds
                lastEventAt = TimeSource.Monotonic.markNow()
                // For example, a 120 ms gap exceeds 80, so the handler resyncs from the latest
                // scale and offset. A wheel zoom or double-tap animation may have changed them
                // between gestures.
                if (gap > GestureGapMillis) {
                    localScale = currentScale
                    localOffset = currentOffset
                    restPullDistance = Offset.Zero
                    sawZoom = false
                }

                if (abs(zoom - 1f) > 0.001f) sawZoom = true

                // The small tolerance absorbs float error after clamping or animating back to 1.
                val atRest = localScale <= MinScale + 0.001f
                // The gesture transforms the image unless all of these hold: dismissal on, menu
                // closed, at rest, and no pinch seen yet. A pinch anywhere in the gesture keeps it
                // transforming until the gesture resets.
                if (!latestDismiss || latestMenuOpen || !atRest || sawZoom) {
                    animating = false
                    // pan 为帧间位移，直接累加到本地 offset；回到 1 倍时 offset 归零
                    val nextScale = (localScale * zoom).coerceIn(MinScale, MaxScale)
                    // For example, localScale 1.2 with zoom 0.8 gives 0.96, which is clamped to 1,
                    // so the offset snaps to zero. Otherwise the frame's pan adds to the offset.
                    localOffset = if (nextScale <= MinScale) Offset.Zero else localOffset + pan
                    localScale = nextScale
                    scale = localScale
                    offset = localOffset
                } else {
                    restPullDistance += pan
                    // The drag distance accumulates across frames. With a slop of 8 px, pans of
                    // (5,0) and then (6,0) reach 11 and trigger dismissal.
                    if (restPullDistance.getDistance() >= touchSlop) latestOnDismiss()
                }
            }
        }
        .pointerInput(dismissOnRestGesture) {
            // Keying on dismissOnRestGesture restarts tap detection when that flag changes.
            detectTapGestures(
                onTap = {
                    if (latestDismiss && !latestMenuOpen && currentScale <= MinScale + 0.001f) {
                        latestOnDismiss()
                    }
                },
                onDoubleTap = { currentOnDoubleTap() },
                onLongPress = { latestOnOpenMenu() },
            )
        }
        .graphicsLayer {
            // 默认 TransformOrigin 为中点，只写 scale + translation
            scaleX = displayScale
            scaleY = displayScale
            // Translation is applied in pixels, together with the scale about the centre.
            translationX = displayOffset.x
            translationY = displayOffset.y
        }

    // 整层内容一起缩放
    Box(modifier = wheelModifier, contentAlignment = Alignment.TopStart) {
        // The content is scaled as a whole; clipToBounds keeps the enlarged drawing inside the
        // box's bounds.
        content()
    }
}
