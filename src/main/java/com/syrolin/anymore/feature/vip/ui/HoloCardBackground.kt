package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * HoloCardBackground — wraps [content] (slot) with a plan-tier holographic
 * card surface: a base linear gradient, radial iridescent layers, a rotated
 * stripe pattern plus a crossing grid, a scattered sparkle field, and a faint
 * sheen.
 *
 * Behavior: the Canvas fills the Box and is drawn BEHIND [content], which is
 * emitted after it inside the same Box.
 */
@Composable
fun HoloCardBackground(
    planCode: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Keyed on planCode, so the config is rebuilt only when the plan changes.
    val config = remember(planCode) { HoloCardConfig.forPlan(planCode) }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // 1. Base gradient along config.gradientAngle.
            val start = unitPoint(config.gradientAngle, size.width, size.height)
            // Adding 180° puts the end point opposite the start, so the gradient passes through
            // the center.
            val end = unitPoint(config.gradientAngle + 180f, size.width, size.height)
            drawRect(
                brush = Brush.linearGradient(colors = config.colors, start = start, end = end),
            )

            // 2. Radial iridescence layer — first stop opaque, last transparent.
            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(config.iridescenceColors[0], Color.Transparent),
                    center = Offset(size.width * 0.78f, size.height * 0.28f),
                    radius = minOf(size.width, size.height) * 0.55f,
                ),
                radius = minOf(size.width, size.height) * 0.55f,
                center = Offset(size.width * 0.78f, size.height * 0.28f),
            )
            // This layer and the next read indices 1 and 2. iridescenceColors therefore needs at
            // least three entries.
            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(config.iridescenceColors[1], Color.Transparent),
                    center = Offset(size.width * 0.18f, size.height * 0.75f),
                    radius = minOf(size.width, size.height) * 0.42f,
                ),
                radius = minOf(size.width, size.height) * 0.42f,
                center = Offset(size.width * 0.18f, size.height * 0.75f),
            )
            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(config.iridescenceColors[2], Color.Transparent),
                    center = Offset(size.width * 0.50f, size.height * 0.50f),
                    radius = minOf(size.width, size.height) * 0.30f,
                ),
                radius = minOf(size.width, size.height) * 0.30f,
                center = Offset(size.width * 0.50f, size.height * 0.50f),
            )

            // 3. Stripe pattern.
            drawStripePattern(
                color = config.stripeColor,
                spacing = config.stripeSpacing,
                angleDegrees = config.stripeAngle,
            )

            // 4. Grid layer — same stripe pattern rotated a further 90 deg so
            //    the two layers cross.
            drawStripePattern(
                color = config.gridColor,
                spacing = 70f,
                angleDegrees = config.stripeAngle + 90f,
            )

            // 5. Sparkle field — scattered small dots at deterministic positions.
            repeat(config.sparkleCount) { i ->
                val n = i + 1
                // Positions depend only on the index, so dots stay in place across redraws. For n
                // = 1, d = 17.3 gives x = 0.22w, y = (29.41 % 0.95 + 0.02)h = 0.93h and radius
                // 3.8.
                val d = n * 17.3
                // d % 0.95 plus 0.02 keeps dots between 2% and 97% of each side. The radius then
                // falls between 1.5 and 4.5.
                val dotX = size.width * ((d % 0.95).toFloat() + 0.02f)
                val dotY = size.height * ((1.7 * d % 0.95).toFloat() + 0.02f)
                drawCircle(
                    color = config.sparkleColor.copy(alpha = 0.55f),
                    radius = (d % 3.0).toFloat() + 1.5f,
                    center = Offset(dotX, dotY),
                )
            }

            // 6. Light sweep — one wide band of faint light running from near
            //    the bottom edge to near the top edge. Alpha from
            //    config.sheenOpacity (0 = none).
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.45f), Color.Transparent),
                    start = unitPoint(45f + 60f, size.width, size.height),
                    end = unitPoint(225f + 60f, size.width, size.height),
                ),
                alpha = config.sheenOpacity,
            )
        }
        // Actual content goes in the Box proper.
        content()
    }
}

/**
 * Draws a repeating line pattern via [DrawScope], rotated by [angleDegrees]
 * around the center of the draw area. Lines span the diagonal so the rotated
 * pattern covers the whole area.
 */
private fun DrawScope.drawStripePattern(
    color: Color,
    spacing: Float,
    angleDegrees: Float,
) {
    val diagonal = hypot(size.width, size.height)
    // Rotating about the center keeps the pattern symmetric for any angle.
    withTransform({
        rotate(degrees = angleDegrees, pivot = Offset(size.width / 2f, size.height / 2f))
    }) {
        var y = -diagonal
        // Lines run from -diagonal to 2 × diagonal so the band still covers every corner after
        // rotation. For a 300×200 card, the diagonal is about 360.6, and spacing 70 gives 16
        // lines.
        while (y < diagonal * 2f) {
            drawLine(
                color = color,
                start = Offset(-diagonal, y),
                end = Offset(diagonal * 2f, y),
                strokeWidth = 1f,
            )
            // Spacing must be positive. At zero or below, y never reaches the bound and the loop
            // does not end.
            y += spacing
        }
    }
}

/**
 * Point on the rect bounding the card in direction [angle] (degrees) from its
 * center: 0 deg = right edge center, 90 deg = bottom edge center.
 */
private fun unitPoint(angle: Float, w: Float, h: Float): Offset {
    val rad = Math.toRadians(angle.toDouble())
    // This traces the ellipse inscribed in the card, not its edges. For example, 45° gives
    // (0.854w, 0.854h), which lies inside the corner.
    val dx = w * (0.5f + 0.5f * cos(rad).toFloat())
    val dy = h * (0.5f + 0.5f * sin(rad).toFloat())
    return Offset(dx, dy)
}
