/*
 * Draws small outline icons on a Compose Canvas, one for each CheckInGlyph the caller passes.
 * CheckInGlyphIcon sizes the canvas, works out one stroke width from its shorter side, and hands
 * the tint, a round-capped Stroke and that width to a private DrawScope extension chosen by the
 * glyph. Each extension places every point as a fraction of the canvas width or height, so the
 * icons scale with the requested size and stretch if the canvas ends up non-square.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

@Composable
internal fun CheckInGlyphIcon(
    glyph: CheckInGlyph,
    modifier: Modifier = Modifier,
    tint: Color,
    size: Dp = 16.dp,
) {
    Canvas(modifier = modifier.size(size)) {
        // The stroke is 8.5% of the shorter side, in pixels. For example, 16.dp at density 2 gives
        // 32 px, so the stroke is 2.72 px.
        val stroke = min(this.size.width, this.size.height) * 0.085f
        val drawStyle = Stroke(width = stroke, cap = StrokeCap.Round)

        when (glyph) {
            CheckInGlyph.Gift -> drawGift(tint, drawStyle, stroke)
            CheckInGlyph.CheckCircle -> drawCheckCircle(tint, drawStyle, stroke)
            CheckInGlyph.Info -> drawInfo(tint, drawStyle, stroke)
            CheckInGlyph.Trophy -> drawTrophy(tint, drawStyle, stroke)
            CheckInGlyph.Bookmark -> drawBookmark(tint, drawStyle, stroke)
            CheckInGlyph.Calendar -> drawCalendar(tint, drawStyle, stroke)
            CheckInGlyph.Flame -> drawFlame(tint, drawStyle, stroke)
        }
    }
}

/**
 * The box covers 18–82% of the width and 42–84% of the height, leaving the upper part free for the
 * stem and bow.
 */
private fun DrawScope.drawGift(tint: Color, drawStyle: Stroke, stroke: Float) {
    val left = size.width * 0.18f
    val top = size.height * 0.42f
    val width = size.width * 0.64f
    val height = size.height * 0.42f

    drawRoundRect(
        color = tint,
        topLeft = Offset(left, top),
        size = Size(width, height),
        cornerRadius = CornerRadius(stroke * 0.8f, stroke * 0.8f),
        style = drawStyle,
    )
    // The vertical ribbon runs down the centre of the box, from its top edge to its bottom edge.
    drawLine(
        color = tint,
        start = Offset(size.width * 0.5f, top),
        end = Offset(size.width * 0.5f, top + height),
        strokeWidth = stroke,
        cap = StrokeCap.Round,
    )
    // The stem rises from the top of the box to 12% of the height, where both bow loops start and
    // end.
    drawLine(
        color = tint,
        start = Offset(size.width * 0.5f, size.height * 0.12f),
        end = Offset(size.width * 0.5f, top),
        strokeWidth = stroke,
        cap = StrokeCap.Round,
    )

    // The bow is two cubic curves: one from the left tip down to the box's top centre, and one
    // from there back up to the right tip. The path is left open, so only the curves are stroked.
    val bow = Path().apply {
        moveTo(size.width * 0.34f, size.height * 0.12f)
        cubicTo(
            size.width * 0.22f,
            size.height * 0.28f,
            size.width * 0.22f,
            size.height * 0.36f,
            size.width * 0.5f,
            top,
        )
        cubicTo(
            size.width * 0.78f,
            size.height * 0.36f,
            size.width * 0.78f,
            size.height * 0.28f,
            size.width * 0.66f,
            size.height * 0.12f,
        )
    }
    drawPath(bow, tint, style = drawStyle)
}

private fun DrawScope.drawCheckCircle(tint: Color, drawStyle: Stroke, stroke: Float) {
    // The circle's diameter is 82% of the shorter side, centred by the inset. With a 32×32 px
    // canvas, the diameter is 26.24 px, the inset is 2.88 px and the centre is at (16, 16).
    val diameter = min(size.width, size.height) * 0.82f
    val inset = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f)
    drawCircle(tint, radius = diameter / 2f, center = inset + Offset(diameter / 2f, diameter / 2f), style = drawStyle)

    val check = Path().apply {
        moveTo(size.width * 0.28f, size.height * 0.52f)
        lineTo(size.width * 0.44f, size.height * 0.68f)
        lineTo(size.width * 0.74f, size.height * 0.34f)
    }
    // The tick uses a stroke 15% wider than the outline so it stands out inside the ring.
    drawPath(check, tint, style = Stroke(stroke * 1.15f, cap = StrokeCap.Round))
}

private fun DrawScope.drawInfo(tint: Color, drawStyle: Stroke, stroke: Float) {
    val diameter = min(size.width, size.height) * 0.88f
    val center = Offset(size.width / 2f, size.height / 2f)
    drawCircle(tint, radius = diameter / 2f, center = center, style = drawStyle)
    // No style is passed, so the dot is drawn filled. Its radius of 0.55 × stroke makes it about
    // as wide as the line below it.
    drawCircle(tint, radius = stroke * 0.55f, center = Offset(center.x, size.height * 0.32f))
    drawLine(
        color = tint,
        start = Offset(center.x, size.height * 0.44f),
        end = Offset(center.x, size.height * 0.72f),
        strokeWidth = stroke,
        cap = StrokeCap.Round,
    )
}

private fun DrawScope.drawTrophy(tint: Color, drawStyle: Stroke, stroke: Float) {
    // The cup starts with a straight rim at 24% of the height. A single cubic curve returns to the
    // start point, with both control points at 58% of the height.
    val cup = Path().apply {
        moveTo(size.width * 0.28f, size.height * 0.24f)
        lineTo(size.width * 0.72f, size.height * 0.24f)
        cubicTo(
            size.width * 0.68f,
            size.height * 0.58f,
            size.width * 0.32f,
            size.height * 0.58f,
            size.width * 0.28f,
            size.height * 0.24f,
        )
    }
    drawPath(cup, tint, style = drawStyle)
    drawLine(tint, Offset(size.width * 0.5f, size.height * 0.58f), Offset(size.width * 0.5f, size.height * 0.72f), stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width * 0.36f, size.height * 0.78f), Offset(size.width * 0.64f, size.height * 0.78f), stroke, cap = StrokeCap.Round)
    // Arc angles are in degrees, measured clockwise from the 3 o'clock direction. The two handles
    // sit in boxes spanning 8–32% and 68–92% of the width.
    drawArc(
        color = tint,
        startAngle = 200f,
        sweepAngle = 120f,
        useCenter = false,
        topLeft = Offset(size.width * 0.08f, size.height * 0.28f),
        size = Size(size.width * 0.24f, size.height * 0.28f),
        style = drawStyle,
    )
    drawArc(
        color = tint,
        startAngle = -20f,
        sweepAngle = 120f,
        useCenter = false,
        topLeft = Offset(size.width * 0.68f, size.height * 0.28f),
        size = Size(size.width * 0.24f, size.height * 0.28f),
        style = drawStyle,
    )
}

private fun DrawScope.drawBookmark(tint: Color, drawStyle: Stroke, stroke: Float) {
    val bookmark = Path().apply {
        moveTo(size.width * 0.28f, size.height * 0.18f)
        lineTo(size.width * 0.72f, size.height * 0.18f)
        lineTo(size.width * 0.72f, size.height * 0.82f)
        lineTo(size.width * 0.5f, size.height * 0.66f)
        // close() joins the notch point back to the starting top-left corner.
        close()
    }
    drawPath(bookmark, tint, style = drawStyle)
}

private fun DrawScope.drawCalendar(tint: Color, drawStyle: Stroke, stroke: Float) {
    val left = size.width * 0.16f
    val top = size.height * 0.20f
    val width = size.width * 0.68f
    val height = size.height * 0.66f
    drawRoundRect(
        color = tint,
        topLeft = Offset(left, top),
        size = Size(width, height),
        cornerRadius = CornerRadius(stroke * 0.8f, stroke * 0.8f),
        style = drawStyle,
    )
    // The header line is drawn 22% of the way down the box. The two ring posts span from 8% of the
    // box height above its top to 12% below it. For example, with a box height of 0.66 × canvas
    // height, the posts reach 0.0528 × canvas height above the top.
    drawLine(tint, Offset(left, top + height * 0.22f), Offset(left + width, top + height * 0.22f), stroke)
    drawLine(tint, Offset(size.width * 0.34f, top - height * 0.08f), Offset(size.width * 0.34f, top + height * 0.12f), stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width * 0.66f, top - height * 0.08f), Offset(size.width * 0.66f, top + height * 0.12f), stroke, cap = StrokeCap.Round)
}

private fun DrawScope.drawFlame(tint: Color, drawStyle: Stroke, stroke: Float) {
    rotate(0f) {
        // The outer teardrop is two mirrored cubics, running from the tip at 12% of the height to
        // the base at 86% and back.
        val flame = Path().apply {
            moveTo(size.width * 0.5f, size.height * 0.12f)
            cubicTo(size.width * 0.72f, size.height * 0.34f, size.width * 0.72f, size.height * 0.58f, size.width * 0.5f, size.height * 0.86f)
            cubicTo(size.width * 0.28f, size.height * 0.58f, size.width * 0.28f, size.height * 0.34f, size.width * 0.5f, size.height * 0.12f)
        }
        drawPath(flame, tint, style = drawStyle)
        // The inner core uses the same mirrored shape, scaled to 42–74% of the height. Like the
        // outline, it is stroked rather than filled.
        val core = Path().apply {
            moveTo(size.width * 0.5f, size.height * 0.42f)
            cubicTo(size.width * 0.58f, size.height * 0.52f, size.width * 0.58f, size.height * 0.64f, size.width * 0.5f, size.height * 0.74f)
            cubicTo(size.width * 0.42f, size.height * 0.64f, size.width * 0.42f, size.height * 0.52f, size.width * 0.5f, size.height * 0.42f)
        }
        drawPath(core, tint, style = drawStyle)
    }
}
