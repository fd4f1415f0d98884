/*
 * Draws a custom slider on a Canvas and turns pointer positions along its width into values inside
 * valueRange. A single pointerInput loop handles the events: a press starts a drag, moves while
 * dragging report new values, and a release or exit ends the drag. Hover moves with no button
 * pressed only report a 0..1 preview fraction, and an exit clears it to null. The shared
 * isDragging state links input to drawing, because the thumb grows while it is true.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AppSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    enabled: Boolean = true,
    onValueChangeFinished: (() -> Unit)? = null,
    onPreviewFractionChange: ((Float?) -> Unit)? = null,
    enableHoverPreview: Boolean = false,
) {
    val colors = AppTheme.colors
    // Clamping affects only drawing; a value of 1.5 in 0f..1f draws the thumb at the right end but
    // is not reported back.
    val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)
    var isDragging by remember { mutableStateOf(false) }
    // pointerInput is keyed only on enabled and enableHoverPreview, so its coroutine keeps running
    // across recompositions; these wrappers let it read the latest callbacks and range instead of
    // the first ones captured.
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    val currentOnValueChangeFinished by rememberUpdatedState(onValueChangeFinished)
    val currentOnPreviewFractionChange by rememberUpdatedState(onPreviewFractionChange)
    val currentValueRange by rememberUpdatedState(valueRange)
    Box(
        modifier = modifier.fillMaxWidth().height(24.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // 纯 Canvas 绘制自定义滑块轨道和 thumb（不使用系统 Material3 Slider）
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .pointerInput(enabled, enableHoverPreview) {
                    // A disabled slider handles no events at all; toggling enabled restarts the
                    // block because it is a key.
                    if (!enabled) return@pointerInput

                    /** 将鼠标 x 坐标换算为滑块进度 0f..1f */
                    fun fractionFromX(x: Float): Float {
                        val width = size.width.toFloat()
                        // A zero width would divide by zero, so it maps to 0f; otherwise x = 150
                        // on width 300 gives 0.5, and x = -20 clamps to 0f.
                        if (width <= 0f) return 0f
                        return (x / width).coerceIn(0f, 1f)
                    }

                    // Linear interpolation: range 0f..10f with fraction 0.25 gives 2.5; an empty
                    // range such as 4f..4f always yields 4f.
                    fun valueFromFraction(fraction: Float): Float {
                        val range = currentValueRange
                        return range.start + fraction * (range.endInclusive - range.start)
                    }

                    fun reportValue(x: Float) {
                        currentOnValueChange(valueFromFraction(fractionFromX(x)))
                    }

                    fun reportPreview(x: Float) {
                        currentOnPreviewFractionChange?.invoke(fractionFromX(x))
                    }

                    fun clearPreview() {
                        currentOnPreviewFractionChange?.invoke(null)
                    }

                    // Used when the pointer leaves mid-drag, so the drag ends, any preview is
                    // cleared and the finished callback still fires.
                    fun finishInteraction() {
                        isDragging = false
                        clearPreview()
                        currentOnValueChangeFinished?.invoke()
                    }

                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent(PointerEventPass.Main)
                            // Only the first pointer change is considered, and events carrying no
                            // changes are skipped.
                            val change = event.changes.firstOrNull() ?: continue
                            // Tested first so that a move with no button down counts as a hover
                            // preview rather than a drag step.
                            val isHoverOnly = event.type == PointerEventType.Move && enableHoverPreview && !change.pressed
                            when {
                                isHoverOnly -> {
                                    // 仅悬停预览（不返回进度值）
                                    reportPreview(change.position.x)
                                }
                                // Consuming the press keeps parent gesture handlers from claiming
                                // it, and the value jumps straight to the pressed position.
                                event.type == PointerEventType.Press -> {
                                    isDragging = true
                                    change.consume()
                                    reportValue(change.position.x)
                                }
                                event.type == PointerEventType.Move && isDragging -> {
                                    change.consume()
                                    reportValue(change.position.x)
                                }
                                // The release position is reported as the final value before the
                                // finished callback; unlike Exit, this branch does not clear the
                                // preview.
                                event.type == PointerEventType.Release && isDragging -> {
                                    change.consume()
                                    reportValue(change.position.x)
                                    isDragging = false
                                    currentOnValueChangeFinished?.invoke()
                                }
                                // Exit ends an active drag; without a drag it only resets the
                                // hover preview.
                                event.type == PointerEventType.Exit -> {
                                    if (isDragging) finishInteraction()
                                    else clearPreview()
                                }
                            }
                        }
                    }
                },
        ) {
            val centerY = size.height / 2
            val trackHeight = 3.dp.toPx()
            // isDragging is Compose state, so changing it redraws the thumb at 8dp instead of 6dp.
            val thumbRadius = (if (isDragging) 8 else 6).dp.toPx()
            // Equal range ends would divide by zero, so the thumb sits at the left; otherwise
            // value 3 in 2f..6f gives 0.25, a quarter of the width.
            val fraction = if (valueRange.endInclusive == valueRange.start) 0f
                           else (coercedValue - valueRange.start) / (valueRange.endInclusive - valueRange.start)
            val thumbX = size.width * fraction

            // 背景轨道
            drawLine(
                color = colors.fill.fill2,
                start = Offset(0f, centerY),
                end = Offset(size.width, centerY),
                strokeWidth = trackHeight,
            )
            // 已选部分
            drawLine(
                color = if (enabled) colors.theme.primary else colors.text.muted,
                start = Offset(0f, centerY),
                end = Offset(thumbX, centerY),
                strokeWidth = trackHeight,
            )
            // Thumb
            drawCircle(
                color = if (enabled) colors.theme.primary else colors.text.muted,
                radius = thumbRadius,
                center = Offset(thumbX, centerY),
            )
        }
    }
}
