/*
 * Draws a theme-mode glyph on a Canvas: a sun, an open ring, or a half-filled circle, chosen by
 * the AppThemeMode entry. AppThemeModeIcon builds one round-capped Stroke and passes it, and for
 * two of the glyphs its width too, to private DrawScope helpers. Every size is taken as a fraction
 * of the canvas's shorter side, so each glyph stays centred and square in any non-square box.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * App-drawn theme mode indicator.
 */
@Composable
fun AppThemeModeIcon(
    mode: AppThemeMode,
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.text.secondary,
) {
    Canvas(modifier = modifier) {
        // Stroke width is 8% of the shorter side, so a 24×24 canvas gives a 1.92 px line.
        val stroke = Stroke(
            width = size.minDimension * 0.08f,
            cap = StrokeCap.Round,
        )

        when (mode) {
            AppThemeMode.Light -> drawSunIcon(tint = tint, style = stroke, strokeWidth = stroke.width)
            AppThemeMode.Dark -> drawMoonIcon(tint = tint, style = stroke)
            AppThemeMode.System -> drawSystemIcon(tint = tint, style = stroke, strokeWidth = stroke.width)
        }
    }
}

private fun DrawScope.drawSunIcon(
    tint: Color,
    style: Stroke,
    strokeWidth: Float,
) {
    // Disc radius is 22% of the shorter side; on a 100 px canvas the radius is 22 px.
    val radius = size.minDimension * 0.22f
    val center = this.center
    drawCircle(
        color = tint,
        radius = radius,
        center = center,
        style = style,
    )

    // Eight rays around the sun disc
    val innerGap = radius + strokeWidth * 1.1f
    // Rays run from just past the disc outline to 44% of the shorter side, which is inside the
    // half-size edge. For 100 px with an 8 px stroke, inner = 22 + 8.8 = 30.8 and outer = 44.
    val outerGap = size.minDimension * 0.44f
    repeat(8) { index ->
        val angle = index * PI / 4.0
        // Angles step by π/4 (45°). Canvas y grows downward, so index 2 (π/2) points straight
        // down.
        val cosValue = cos(angle).toFloat()
        val sinValue = sin(angle).toFloat()
        drawLine(
            color = tint,
            start = Offset(
                x = center.x + cosValue * innerGap,
                y = center.y + sinValue * innerGap,
            ),
            end = Offset(
                x = center.x + cosValue * outerGap,
                y = center.y + sinValue * outerGap,
            ),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
    }
}

private fun DrawScope.drawMoonIcon(
    tint: Color,
    style: Stroke,
) {
    // Ring diameter is 72% of the shorter side, centred on the canvas.
    val iconSize = size.minDimension * 0.72f
    val topLeft = Offset(
        x = center.x - iconSize / 2f,
        y = center.y - iconSize / 2f,
    )
    // Angles start at 3 o'clock and run clockwise. The sweep covers -50° to 230°, which leaves an
    // 80° gap from -130° to -50°, centred on the top.
    drawArc(
        color = tint,
        startAngle = -50f,
        sweepAngle = 280f,
        useCenter = false,
        topLeft = topLeft,
        size = Size(iconSize, iconSize),
        style = style,
    )
}

private fun DrawScope.drawSystemIcon(
    tint: Color,
    style: Stroke,
    strokeWidth: Float,
) {
    val iconSize = size.minDimension * 0.72f
    val topLeft = Offset(
        x = center.x - iconSize / 2f,
        y = center.y - iconSize / 2f,
    )

    // Starting at 90° (bottom) and sweeping 180° clockwise through 180° ends at 270° (top), which
    // covers the left half.
    val rightFilledStart = 90f
    val rightFilledSweep = 180f

    // With useCenter and Fill, the arc is closed through the centre into a solid half disc.
    drawArc(
        color = tint,
        startAngle = rightFilledStart,
        sweepAngle = rightFilledSweep,
        useCenter = true,
        topLeft = topLeft,
        size = Size(iconSize, iconSize),
        style = Fill,
    )

    drawCircle(
        color = tint,
        radius = iconSize / 2f,
        center = center,
        style = style,
    )
    // A vertical line through the centre, spanning the full diameter, marks the boundary between
    // the halves.
    drawLine(
        color = tint,
        start = Offset(x = center.x, y = topLeft.y),
        end = Offset(x = center.x, y = topLeft.y + iconSize),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round,
    )
}
