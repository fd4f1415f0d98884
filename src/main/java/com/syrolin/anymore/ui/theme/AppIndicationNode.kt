/*
 * Gives a pressed node its visual feedback by collecting press interactions from its
 * InteractionSource into a 0-to-1 progress animation, which draw() reads on every frame. A press
 * animates progress up over 90 ms. A release or cancel waits for that press animation to finish,
 * then animates back to zero over 220 ms. While progress is above zero, the content shrinks a
 * little around its center and fades through an offscreen layer.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.min

internal class AppIndicationNode(
    private val interactionSource: InteractionSource,
) : Modifier.Node(), DrawModifierNode {

    private val progress = Animatable(0f)
    private val layerPaint = Paint()
    private var pressJob: Job? = null

    override fun onAttach() {
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> pressJob = coroutineScope.launch {
                        progress.animateTo(1f, tween(90, 0, AppEasing.dsDecelerate))
                    }
                    is PressInteraction.Release,
                    is PressInteraction.Cancel,
                    -> {
                        // Captured now because a later Press can overwrite pressJob before the
                        // launched coroutine runs.
                        val previousPress = pressJob
                        // Let the press animation finish before animating back.
                        coroutineScope.launch {
                            previousPress?.join()
                            progress.animateTo(0f, tween(220, 0, AppEasing.dsStandard))
                        }
                    }
                }
            }
        }
    }

    override fun ContentDrawScope.draw() {
        val value = progress.value
        // At zero progress, or with no drawable area, content is drawn plainly and no layer is
        // allocated.
        if (value <= 0f || size.minDimension <= 0f) {
            drawContent()
            return
        }

        // The shrink is the smaller of the constant and 6dp over the longer side. For example, at
        // 12px per 6dp and a 600px side it is 0.02, so at full progress the scale is 0.98.
        val scale = 1f - min(0.029999971f, 6.dp.toPx() / size.maxDimension) * value
        // At full progress the alpha is about 0.72.
        val alpha = 1f - 0.27999997f * value
        val overflow = LAYER_OVERFLOW.toPx()
        val center = this.center
        val drawContext = this.drawContext
        val previousSize = drawContext.size
        // Paired with the restore in finally, so the scale is undone even if drawing throws.
        drawContext.canvas.save()
        try {
            drawContext.transform.scale(
                scaleX = scale,
                scaleY = scale,
                pivot = center,
            )
            val canvas = drawContext.canvas
            layerPaint.alpha = alpha
            // The layer extends by the overflow on each side, so content drawn past the bounds
            // still fades. The alpha is applied once to the whole layer rather than to each
            // overlapping draw.
            canvas.saveLayer(
                Rect(
                    left = -overflow,
                    top = -overflow,
                    right = size.width + overflow,
                    bottom = size.height + overflow,
                ),
                layerPaint,
            )
            drawContent()
            canvas.restore()
        } finally {
            drawContext.canvas.restore()
            drawContext.size = previousSize
        }
    }
}
