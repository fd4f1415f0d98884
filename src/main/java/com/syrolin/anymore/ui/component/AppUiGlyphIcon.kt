/*
 * Draws small line icons straight onto a Compose Canvas rather than loading image resources.
 * AppUiGlyphIcon sizes the canvas, takes one stroke width from its shorter side and hands off to
 * one private DrawScope extension per glyph. Every helper places its points as fractions of the
 * canvas width and height, so each icon scales with the requested size and keeps its proportions.
 * Outlines use the shared round-capped Stroke, while dots, bars and solid shapes use the default
 * fill. No helper keeps state between draws: each reads only the canvas size, the tint and the
 * stroke it is given.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Renders one glyph in a square of `size` (16.dp by default). The tint is the theme's secondary
 * text color unless the caller passes another. The size modifier is appended after the caller's
 * modifier, so the caller's padding or alignment wraps the sized canvas.
 */
@Composable
fun AppUiGlyphIcon(
    glyph: AppUiGlyph,
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.text.secondary,
    size: Dp = 16.dp
) {
    Canvas(modifier = modifier.size(size)) {
        // The stroke is 8% of the shorter side in pixels, so a canvas of 32 by 32 px gets 0.08 ×
        // 32 = 2.56 px. `this.size` is written out because an unqualified `size` here would
        // resolve to the enclosing function's Dp parameter, not to the DrawScope's pixel size.
        val stroke = minOf(this.size.width, this.size.height) * 0.08f
        // One round-capped Stroke is built per draw and shared by the outline helpers, so arcs and
        // open paths end in the same round caps as the separate drawLine calls.
        val strokeStyle = Stroke(width = stroke, cap = StrokeCap.Round)

        // Each branch forwards the same tint and stroke to its helper. Helpers that draw only
        // lines or fills take the raw stroke width and no style. Play takes only the tint because
        // its triangle is filled.
        when (glyph) {
            AppUiGlyph.Lock -> drawLock(tint, strokeStyle, stroke)
            AppUiGlyph.Warning -> drawWarning(tint, strokeStyle, stroke)
            AppUiGlyph.Phone -> drawPhone(tint, strokeStyle, stroke)
            AppUiGlyph.Question -> drawQuestion(tint, strokeStyle, stroke)
            AppUiGlyph.Pin -> drawPin(tint, strokeStyle, stroke)
            AppUiGlyph.BellMuted -> drawBellMuted(tint, strokeStyle, stroke)
            AppUiGlyph.Camera -> drawCamera(tint, strokeStyle, stroke)
            AppUiGlyph.Clock -> drawClock(tint, strokeStyle, stroke)
            AppUiGlyph.Check -> drawCheck(tint, stroke)
            AppUiGlyph.Close -> drawClose(tint, stroke)
            AppUiGlyph.Smile -> drawSmile(tint, strokeStyle, stroke)
            AppUiGlyph.Send -> drawSend(tint, strokeStyle, stroke)
            AppUiGlyph.Play -> drawPlay(tint)
            AppUiGlyph.Pause -> drawPause(tint, stroke)
            AppUiGlyph.FullscreenEnter -> drawFullscreenEnter(tint, strokeStyle, stroke)
            AppUiGlyph.FullscreenExit -> drawFullscreenExit(tint, strokeStyle, stroke)
            AppUiGlyph.Copy -> drawCopy(tint, strokeStyle, stroke)
            AppUiGlyph.Eye -> drawEye(tint, strokeStyle, stroke)
            AppUiGlyph.Edit -> drawEdit(tint, strokeStyle, stroke)
            AppUiGlyph.Trash -> drawTrash(tint, strokeStyle, stroke)
            AppUiGlyph.BarChart -> drawBarChart(tint, strokeStyle, stroke)
            AppUiGlyph.QrCode -> drawQrCode(tint, strokeStyle, stroke)
            AppUiGlyph.Search -> drawSearch(tint, strokeStyle, stroke)
            AppUiGlyph.ShareSquare -> drawShareSquare(tint, strokeStyle, stroke)
            AppUiGlyph.JumpList -> drawJumpList(tint, strokeStyle, stroke)
            AppUiGlyph.Grid2x2 -> drawGrid2x2(tint, strokeStyle, stroke)
            AppUiGlyph.ListBullets -> drawListBullets(tint, strokeStyle, stroke)
            AppUiGlyph.EllipsisCircle -> drawEllipsisCircle(tint, strokeStyle, stroke)
            AppUiGlyph.Globe -> drawGlobe(tint, strokeStyle, stroke)
            AppUiGlyph.ClockArrow -> drawClockArrow(tint, strokeStyle, stroke)
            AppUiGlyph.Plus -> drawPlus(tint, stroke)
            AppUiGlyph.ArrowDown -> drawArrowDown(tint, stroke)
            AppUiGlyph.ArrowUp -> drawArrowUp(tint, stroke)
            AppUiGlyph.ChevronRight -> drawChevronRight(tint, stroke)
            AppUiGlyph.InfoCircle -> drawInfoCircle(tint, strokeStyle, stroke)
            AppUiGlyph.PlusCircle -> drawPlusCircle(tint, strokeStyle, stroke)
            AppUiGlyph.MinusCircle -> drawMinusCircle(tint, strokeStyle, stroke)
            AppUiGlyph.SidebarLeft -> drawSidebarLeft(tint, strokeStyle, stroke)
        }
    }
}

/**
 * Lock: a rounded outline body in the lower part with a half-oval shackle above it. Both are
 * centered horizontally by subtracting their width from the canvas width and halving the rest.
 */
private fun DrawScope.drawLock(tint: Color, style: DrawStyle, stroke: Float) {
    val bodyWidth = size.width * 0.52f
    // With a body width of 0.52w the margin on each side is (1 − 0.52) / 2 = 0.24w. The body runs
    // from 0.46h down to 0.88h.
    val bodyTopLeft = Offset((size.width - bodyWidth) / 2f, size.height * 0.46f)
    drawRoundRect(
        color = tint,
        topLeft = bodyTopLeft,
        size = Size(bodyWidth, size.height * 0.42f),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(stroke * 1.5f),
        style = style
    )
    val archWidth = size.width * 0.34f
    // Angles count clockwise from 3 o'clock because y grows downward. Start 180 with sweep 180
    // therefore traces the upper half of the oval, from its left end over the top to its right
    // end. The oval spans 0.14h to 0.52h, so the arc's ends sit at its mid-height, 0.33h.
    drawArc(
        color = tint,
        startAngle = 180f,
        sweepAngle = 180f,
        useCenter = false,
        topLeft = Offset((size.width - archWidth) / 2f, size.height * 0.14f),
        size = Size(archWidth, size.height * 0.38f),
        style = style
    )
}

/**
 * Warning: an outlined triangle with its apex at the top center and its base at 0.88h, plus a
 * vertical stem and a filled dot that form the exclamation mark.
 */
private fun DrawScope.drawWarning(tint: Color, style: DrawStyle, stroke: Float) {
    val path = Path().apply {
        moveTo(size.width * 0.5f, size.height * 0.12f)
        lineTo(size.width * 0.92f, size.height * 0.88f)
        lineTo(size.width * 0.08f, size.height * 0.88f)
        // close() adds the third side from the bottom-left corner back to the apex, so the stroke
        // joins there instead of leaving two open ends.
        close()
    }
    drawPath(path = path, color = tint, style = style)
    drawLine(
        color = tint,
        start = Offset(size.width * 0.5f, size.height * 0.36f),
        end = Offset(size.width * 0.5f, size.height * 0.62f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    // No style is given, so the dot is filled. Its radius is 0.55 × stroke, about 1.4 px when the
    // stroke is 2.56 px.
    drawCircle(
        color = tint,
        radius = stroke * 0.55f,
        center = Offset(size.width * 0.5f, size.height * 0.74f)
    )
}

/**
 * Phone: a tall rounded outline centered on both axes, 0.52w by 0.82h with 0.09h of space above
 * and below, plus a short horizontal bar near its bottom.
 */
private fun DrawScope.drawPhone(tint: Color, style: DrawStyle, stroke: Float) {
    val bodyWidth = size.width * 0.52f
    val bodyHeight = size.height * 0.82f
    val left = (size.width - bodyWidth) / 2f
    val top = (size.height - bodyHeight) / 2f
    drawRoundRect(
        color = tint,
        topLeft = Offset(left, top),
        size = Size(bodyWidth, bodyHeight),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(stroke * 2f),
        style = style
    )
    // The bar sits 88% of the way down the body and reaches 0.18 of the body width to each side of
    // the center, 0.36 of the body width in all.
    val notchY = top + bodyHeight * 0.88f
    drawLine(
        color = tint,
        start = Offset(size.width * 0.5f - bodyWidth * 0.18f, notchY),
        end = Offset(size.width * 0.5f + bodyWidth * 0.18f, notchY),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
}

/**
 * Question mark: a circle outline with a radius of 0.38 of the shorter side, with a hook arc and a
 * filled dot inside it.
 */
private fun DrawScope.drawQuestion(tint: Color, style: DrawStyle, stroke: Float) {
    val radius = minOf(size.width, size.height) * 0.38f
    drawCircle(
        color = tint,
        radius = radius,
        center = center,
        style = style
    )
    val hookRadius = radius * 0.55f
    // Start 200 degrees is just above 9 o'clock, and the 220-degree sweep runs clockwise over the
    // top to end at 60 degrees, below 3 o'clock on the right. The oval is 1.1r square with its
    // left edge at center.x − 0.55r, so it is centered horizontally and spans center.y − 0.75r to
    // center.y + 0.35r. This arc uses its own stroke, 10% wider than the shared one.
    drawArc(
        color = tint,
        startAngle = 200f,
        sweepAngle = 220f,
        useCenter = false,
        topLeft = Offset(center.x - hookRadius, center.y - radius * 0.75f),
        size = Size(radius * 1.1f, radius * 1.1f),
        style = Stroke(width = stroke * 1.1f, cap = StrokeCap.Round)
    )
    // A filled dot 0.55r below the center, below where the hook ends.
    drawCircle(
        color = tint,
        radius = stroke * 0.55f,
        center = Offset(center.x, center.y + radius * 0.55f)
    )
}

/**
 * Pin: an outlined circular head centered at 0.28h above an outlined triangular point that ends at
 * 0.9h.
 */
private fun DrawScope.drawPin(tint: Color, style: DrawStyle, stroke: Float) {
    val headRadius = minOf(size.width, size.height) * 0.22f
    val headCenter = Offset(center.x, size.height * 0.28f)
    drawCircle(
        color = tint,
        radius = headRadius,
        center = headCenter,
        style = style
    )
    // The triangle's base sits at 0.38h and reaches 0.55 of the head radius to each side. On a
    // square canvas the head reaches down to 0.5h, so the base lies inside the head and the two
    // outlines overlap there.
    val tip = Path().apply {
        moveTo(center.x - headRadius * 0.55f, size.height * 0.38f)
        lineTo(center.x, size.height * 0.9f)
        lineTo(center.x + headRadius * 0.55f, size.height * 0.38f)
        close()
    }
    drawPath(path = tip, color = tint, style = style)
}

/**
 * Bell with a slash: a half-oval dome, a rim line, a short clapper line and a diagonal across the
 * whole glyph.
 */
private fun DrawScope.drawBellMuted(tint: Color, style: DrawStyle, stroke: Float) {
    val bellWidth = size.width * 0.58f
    val top = size.height * 0.18f
    val left = (size.width - bellWidth) / 2f
    // The oval spans 0.18h to 0.60h and only its upper half is drawn, so the dome's ends sit at
    // top + 0.21h = 0.39h.
    drawArc(
        color = tint,
        startAngle = 180f,
        sweepAngle = 180f,
        useCenter = false,
        topLeft = Offset(left, top),
        size = Size(bellWidth, size.height * 0.42f),
        style = style
    )
    // Offsetting by 0.21h puts the rim exactly at the dome's end points, so the rim closes the
    // dome from its left end to its right end.
    drawLine(
        color = tint,
        start = Offset(left, top + size.height * 0.21f),
        end = Offset(left + bellWidth, top + size.height * 0.21f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    // The clapper sits at top + 0.42h = 0.60h, the bottom of the oval's box, and is 0.36 of the
    // bell width long.
    drawLine(
        color = tint,
        start = Offset(center.x - bellWidth * 0.18f, top + size.height * 0.42f),
        end = Offset(center.x + bellWidth * 0.18f, top + size.height * 0.42f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    // The slash runs from near the top-left to near the bottom-right in canvas fractions,
    // independent of the bell's coordinates.
    drawLine(
        color = tint,
        start = Offset(size.width * 0.18f, size.height * 0.22f),
        end = Offset(size.width * 0.82f, size.height * 0.78f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
}

/**
 * Camera: a wide rounded body, a small rounded bump on its upper left and a circular lens in the
 * body's middle.
 */
private fun DrawScope.drawCamera(tint: Color, style: DrawStyle, stroke: Float) {
    val bodyWidth = size.width * 0.78f
    val bodyHeight = size.height * 0.56f
    val left = (size.width - bodyWidth) / 2f
    val top = size.height * 0.3f
    drawRoundRect(
        color = tint,
        topLeft = Offset(left, top),
        size = Size(bodyWidth, bodyHeight),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(stroke * 1.5f),
        style = style
    )
    // The bump spans 0.16h to 0.32h, so its lower 0.02h overlaps the body's top edge at 0.3h.
    drawRoundRect(
        color = tint,
        topLeft = Offset(size.width * 0.28f, size.height * 0.16f),
        size = Size(size.width * 0.24f, size.height * 0.16f),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(stroke),
        style = style
    )
    // The lens center y is the body's vertical middle, 0.3h + 0.28h = 0.58h. Its radius is 0.16 of
    // the shorter side.
    drawCircle(
        color = tint,
        radius = minOf(size.width, size.height) * 0.16f,
        center = Offset(center.x, top + bodyHeight / 2f),
        style = style
    )
}

/**
 * Clock: a circle outline with two hands from the center. The longer hand points straight up
 * (0.55r); the shorter points right and slightly down (0.42r across, 0.08r down).
 */
private fun DrawScope.drawClock(tint: Color, style: DrawStyle, stroke: Float) {
    val radius = minOf(size.width, size.height) * 0.38f
    drawCircle(color = tint, radius = radius, center = center, style = style)
    drawLine(
        color = tint,
        start = center,
        end = Offset(center.x, center.y - radius * 0.55f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    drawLine(
        color = tint,
        start = center,
        end = Offset(center.x + radius * 0.42f, center.y + radius * 0.08f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
}

/**
 * Check mark: two segments sharing the vertex (0.42w, 0.72h). The short left stroke falls into the
 * vertex and the long right stroke rises to 0.3h. It takes no DrawStyle because it draws only
 * lines.
 */
private fun DrawScope.drawCheck(tint: Color, stroke: Float) {
    drawLine(
        color = tint,
        start = Offset(size.width * 0.22f, size.height * 0.54f),
        end = Offset(size.width * 0.42f, size.height * 0.72f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    drawLine(
        color = tint,
        start = Offset(size.width * 0.42f, size.height * 0.72f),
        end = Offset(size.width * 0.78f, size.height * 0.3f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
}

/**
 * Cross of two diagonals inset 0.28 of the width from every edge. The inset is taken from the
 * width and reused for y, which gives a symmetric cross on the square canvas that size(size)
 * requests.
 */
private fun DrawScope.drawClose(tint: Color, stroke: Float) {
    val inset = size.width * 0.28f
    drawLine(
        color = tint,
        start = Offset(inset, inset),
        end = Offset(size.width - inset, size.height - inset),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    drawLine(
        color = tint,
        start = Offset(size.width - inset, inset),
        end = Offset(inset, size.height - inset),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
}

/**
 * Smiley: a circle outline, two filled eyes and a mouth arc.
 */
private fun DrawScope.drawSmile(tint: Color, style: DrawStyle, stroke: Float) {
    val radius = minOf(size.width, size.height) * 0.38f
    drawCircle(color = tint, radius = radius, center = center, style = style)
    val eyeRadius = stroke * 0.55f
    // The eyes sit 0.18r above the center and 0.32r to either side, using the same 0.55 × stroke
    // radius as the warning and question dots.
    val eyeY = center.y - radius * 0.18f
    drawCircle(color = tint, radius = eyeRadius, center = Offset(center.x - radius * 0.32f, eyeY))
    drawCircle(color = tint, radius = eyeRadius, center = Offset(center.x + radius * 0.32f, eyeY))
    // Start 20 and sweep 140 run clockwise from just below 3 o'clock through 6 o'clock to 160
    // degrees, so only the lower curve of the oval is drawn. The oval starts 0.05r above the
    // center and is 0.62r tall, so the mouth's lowest point is near center.y + 0.57r.
    drawArc(
        color = tint,
        startAngle = 20f,
        sweepAngle = 140f,
        useCenter = false,
        topLeft = Offset(center.x - radius * 0.42f, center.y - radius * 0.05f),
        size = Size(radius * 0.84f, radius * 0.62f),
        style = Stroke(width = stroke, cap = StrokeCap.Round)
    )
}

/**
 * Paper plane: one outlined polygon plus a crease line.
 */
private fun DrawScope.drawSend(tint: Color, style: DrawStyle, stroke: Float) {
    val paperPlane = Path().apply {
        // The points run in order: the nose at the upper right, the left wing tip, the inner fold
        // point (0.42w, 0.52h), the lower tail (0.36w, 0.78h), the point (0.54w, 0.58h) and back
        // to the nose. The path already ends at its start, so close() adds no visible edge.
        moveTo(size.width * 0.78f, size.height * 0.22f)
        lineTo(size.width * 0.22f, size.height * 0.46f)
        lineTo(size.width * 0.42f, size.height * 0.52f)
        lineTo(size.width * 0.36f, size.height * 0.78f)
        lineTo(size.width * 0.54f, size.height * 0.58f)
        lineTo(size.width * 0.78f, size.height * 0.22f)
        close()
    }
    drawPath(path = paperPlane, color = tint, style = style)
    // The crease runs from the inner fold point to the nose, splitting the outline into its two
    // wing halves.
    drawLine(
        color = tint,
        start = Offset(size.width * 0.42f, size.height * 0.52f),
        end = Offset(size.width * 0.78f, size.height * 0.22f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
}

/**
 * Play: a filled triangle pointing right, spanning x 0.34w to 0.76w and y 0.22h to 0.78h. It takes
 * no stroke because nothing is outlined.
 */
private fun DrawScope.drawPlay(tint: Color) {
    val path = Path().apply {
        moveTo(size.width * 0.34f, size.height * 0.22f)
        lineTo(size.width * 0.76f, size.height * 0.5f)
        lineTo(size.width * 0.34f, size.height * 0.78f)
        close()
    }
    drawPath(path = path, color = tint)
}

private fun DrawScope.drawPause(tint: Color, stroke: Float) {
    // With a 2.56 px stroke the bars are 3.584 px wide. Each runs from 0.24h to 0.76h, so it is
    // 0.52h tall.
    val barWidth = stroke * 1.4f
    val top = size.height * 0.24f
    val barHeight = size.height * 0.76f - top
    // The corner radius is half the bar width, so the bar ends are fully round. The left bar's
    // right edge is at center.x − 0.18w and the right bar's left edge at center.x + 0.18w, leaving
    // a 0.36w gap between them.
    drawRoundRect(
        color = tint,
        topLeft = Offset(center.x - size.width * 0.18f - barWidth, top),
        size = Size(barWidth, barHeight),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(barWidth / 2f)
    )
    drawRoundRect(
        color = tint,
        topLeft = Offset(center.x + size.width * 0.18f, top),
        size = Size(barWidth, barHeight),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(barWidth / 2f)
    )
}

/**
 * Four corner brackets built from eight separate lines. Each corner's two arms meet at the point
 * inset 0.16 of the width from both edges and run 0.22 of the width along the edges toward the
 * middle. Vertical positions reuse the width-based inset and span.
 */
private fun DrawScope.drawFullscreenEnter(tint: Color, style: Stroke, stroke: Float) {
    val inset = size.width * 0.16f
    val span = size.width * 0.22f
    drawLine(tint, Offset(inset, inset + span), Offset(inset, inset), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(inset, inset), Offset(inset + span, inset), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width - inset - span, inset), Offset(size.width - inset, inset), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width - inset, inset), Offset(size.width - inset, inset + span), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(inset, size.height - inset - span), Offset(inset, size.height - inset), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(inset, size.height - inset), Offset(inset + span, size.height - inset), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width - inset - span, size.height - inset), Offset(size.width - inset, size.height - inset), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width - inset, size.height - inset - span), Offset(size.width - inset, size.height - inset), strokeWidth = stroke, cap = StrokeCap.Round)
}

/**
 * Four corner brackets again, each pair of arms meeting at the point inset 0.2 of the width from
 * both edges, with shorter arms of 0.18 of the width. As in the enter glyph, vertical positions
 * use width-based values.
 */
private fun DrawScope.drawFullscreenExit(tint: Color, style: Stroke, stroke: Float) {
    val inset = size.width * 0.2f
    val span = size.width * 0.18f
    drawLine(tint, Offset(inset, inset), Offset(inset + span, inset), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(inset, inset), Offset(inset, inset + span), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width - inset, inset), Offset(size.width - inset - span, inset), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width - inset, inset), Offset(size.width - inset, inset + span), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(inset, size.height - inset), Offset(inset + span, size.height - inset), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(inset, size.height - inset), Offset(inset, size.height - inset - span), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width - inset, size.height - inset), Offset(size.width - inset - span, size.height - inset), strokeWidth = stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width - inset, size.height - inset), Offset(size.width - inset, size.height - inset - span), strokeWidth = stroke, cap = StrokeCap.Round)
}

/**
 * Copy: two outlined rounded rectangles of the same size, 0.58w by 0.68h, one behind toward the
 * upper left and one in front toward the lower right.
 */
private fun DrawScope.drawCopy(tint: Color, style: DrawStyle, stroke: Float) {
    val pad = size.width * 0.08f
    val width = size.width * 0.58f
    val height = size.height * 0.68f
    drawRoundRect(
        color = tint,
        topLeft = Offset(pad, size.height * 0.08f),
        size = Size(width, height),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(stroke * 1.5f),
        style = style
    )
    // The front sheet starts at (0.34w, 0.24h) and ends at 0.92w and 0.92h, mirroring the back
    // sheet's 0.08 margin. Both are outlines, so their edges cross where they overlap.
    drawRoundRect(
        color = tint,
        topLeft = Offset(size.width * 0.34f, size.height * 0.24f),
        size = Size(width, height),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(stroke * 1.5f),
        style = style
    )
}

/**
 * Eye: an almond outline built from two mirrored cubic curves, with an outlined pupil.
 */
private fun DrawScope.drawEye(tint: Color, style: DrawStyle, stroke: Float) {
    val eye = Path().apply {
        moveTo(size.width * 0.08f, size.height * 0.5f)
        // Upper lid: from the left corner to the right corner, with both control points at 0.2h.
        // At t = 0.5 a cubic gives 0.125·0.5 + 0.375·0.2 + 0.375·0.2 + 0.125·0.5 = 0.275, so the
        // lid peaks at 0.275h rather than at the control height.
        cubicTo(
            size.width * 0.25f,
            size.height * 0.2f,
            size.width * 0.75f,
            size.height * 0.2f,
            size.width * 0.92f,
            size.height * 0.5f
        )
        // The lower lid runs back from right to left with control points at 0.8h and, by the same
        // sum, bottoms out at 0.725h. close() then joins the end to the start at (0.08w, 0.5h).
        cubicTo(
            size.width * 0.75f,
            size.height * 0.8f,
            size.width * 0.25f,
            size.height * 0.8f,
            size.width * 0.08f,
            size.height * 0.5f
        )
        close()
    }
    drawPath(path = eye, color = tint, style = style)
    drawCircle(
        color = tint,
        radius = minOf(size.width, size.height) * 0.14f,
        center = Offset(size.width * 0.5f, size.height * 0.5f),
        style = style
    )
}

/**
 * Pencil: two parallel shaft sides, an outlined triangular tip and an end line.
 */
private fun DrawScope.drawEdit(tint: Color, style: DrawStyle, stroke: Float) {
    // This is the upper shaft side. It and the lower side drawn last both step −0.46w and +0.46h,
    // so they are parallel.
    drawLine(
        color = tint,
        start = Offset(size.width * 0.68f, size.height * 0.14f),
        end = Offset(size.width * 0.22f, size.height * 0.6f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    // The tip triangle's edge from (0.22w, 0.6h) toward (0.4w, 0.78h) passes through (0.36w,
    // 0.74h), where the lower shaft side ends, so both sides meet the tip.
    val tip = Path().apply {
        moveTo(size.width * 0.22f, size.height * 0.6f)
        lineTo(size.width * 0.14f, size.height * 0.86f)
        lineTo(size.width * 0.4f, size.height * 0.78f)
        close()
    }
    drawPath(path = tip, color = tint, style = style)
    // The end line closes the shaft at the top, between the upper ends of the two sides.
    drawLine(
        color = tint,
        start = Offset(size.width * 0.68f, size.height * 0.14f),
        end = Offset(size.width * 0.82f, size.height * 0.28f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    drawLine(
        color = tint,
        start = Offset(size.width * 0.82f, size.height * 0.28f),
        end = Offset(size.width * 0.36f, size.height * 0.74f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
}

/**
 * Trash can: a lid line, a handle made of three lines, an open-topped bin outline and two slats
 * inside.
 */
private fun DrawScope.drawTrash(tint: Color, style: DrawStyle, stroke: Float) {
    drawLine(
        color = tint,
        start = Offset(size.width * 0.16f, size.height * 0.26f),
        end = Offset(size.width * 0.84f, size.height * 0.26f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    drawLine(
        color = tint,
        start = Offset(size.width * 0.38f, size.height * 0.26f),
        end = Offset(size.width * 0.38f, size.height * 0.16f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    drawLine(
        color = tint,
        start = Offset(size.width * 0.62f, size.height * 0.26f),
        end = Offset(size.width * 0.62f, size.height * 0.16f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    drawLine(
        color = tint,
        start = Offset(size.width * 0.38f, size.height * 0.16f),
        end = Offset(size.width * 0.62f, size.height * 0.16f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    // The bin path is not closed, so only its left, bottom and right sides are stroked, and the
    // lid line at 0.26h covers the top. The sides taper inward from 0.22w–0.78w at the top to
    // 0.28w–0.72w at the bottom.
    val bin = Path().apply {
        moveTo(size.width * 0.22f, size.height * 0.26f)
        lineTo(size.width * 0.28f, size.height * 0.86f)
        lineTo(size.width * 0.72f, size.height * 0.86f)
        lineTo(size.width * 0.78f, size.height * 0.26f)
    }
    drawPath(path = bin, color = tint, style = style)
    // Two vertical slats at 0.42w and 0.58w, between 0.38h and 0.74h.
    drawLine(
        color = tint,
        start = Offset(size.width * 0.42f, size.height * 0.38f),
        end = Offset(size.width * 0.42f, size.height * 0.74f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
    drawLine(
        color = tint,
        start = Offset(size.width * 0.58f, size.height * 0.38f),
        end = Offset(size.width * 0.58f, size.height * 0.74f),
        strokeWidth = stroke,
        cap = StrokeCap.Round
    )
}

/**
 * Bar chart: three bars on a shared baseline at 0.86h. They are filled because no style is passed
 * to drawRoundRect.
 */
private fun DrawScope.drawBarChart(tint: Color, style: DrawStyle, stroke: Float) {
    val barWidth = size.width * 0.16f
    val gap = size.width * 0.08f
    val baseline = size.height * 0.86f
    // The group is 3 × 0.16w + 2 × 0.08w = 0.64w wide, so the first bar starts at (1 − 0.64) / 2 =
    // 0.18w and the group is centered.
    val start = (size.width - (barWidth * 3 + gap * 2)) / 2f
    // Each bar's height is the baseline minus its top. Tops at 0.54h, 0.22h and 0.38h give heights
    // of 0.32h, 0.64h and 0.48h, with the tallest in the middle.
    drawRoundRect(tint, Offset(start, size.height * 0.54f), Size(barWidth, baseline - size.height * 0.54f), androidx.compose.ui.geometry.CornerRadius(stroke, stroke))
    drawRoundRect(tint, Offset(start + barWidth + gap, size.height * 0.22f), Size(barWidth, baseline - size.height * 0.22f), androidx.compose.ui.geometry.CornerRadius(stroke, stroke))
    drawRoundRect(tint, Offset(start + (barWidth + gap) * 2, size.height * 0.38f), Size(barWidth, baseline - size.height * 0.38f), androidx.compose.ui.geometry.CornerRadius(stroke, stroke))
}

/**
 * QR code: a 3 by 3 grid of cells inside a 0.12w padding, with outlined squares in three corner
 * cells and three small filled blocks.
 */
private fun DrawScope.drawQrCode(tint: Color, style: DrawStyle, stroke: Float) {
    val pad = size.width * 0.12f
    // Each cell is (1 − 0.24) / 3 ≈ 0.253 of the width. The pad is width-based but is also
    // subtracted from the height.
    val cellWidth = (size.width - pad * 2f) / 3f
    val cellHeight = (size.height - pad * 2f) / 3f
    // Outlined squares fill the top-left, top-right and bottom-left cells, leaving the
    // bottom-right area for filled blocks.
    drawRoundRect(tint, Offset(pad, pad), Size(cellWidth, cellHeight), androidx.compose.ui.geometry.CornerRadius(stroke), style = style)
    drawRoundRect(tint, Offset(pad + cellWidth * 2f, pad), Size(cellWidth, cellHeight), androidx.compose.ui.geometry.CornerRadius(stroke), style = style)
    drawRoundRect(tint, Offset(pad, pad + cellHeight * 2f), Size(cellWidth, cellHeight), androidx.compose.ui.geometry.CornerRadius(stroke), style = style)
    // A filled block centered in the middle cell, spanning 1.2 to 1.8 cells on each axis.
    drawRect(tint, Offset(pad + cellWidth * 1.2f, pad + cellHeight * 1.2f), Size(cellWidth * 0.6f, cellHeight * 0.6f))
    // These two half-cell blocks sit at x 2 to 2.5 and y 1.4 to 1.9 cells, and at x 1.4 to 1.9 and
    // y 2 to 2.5 cells.
    drawRect(tint, Offset(pad + cellWidth * 2f, pad + cellHeight * 1.4f), Size(cellWidth * 0.5f, cellHeight * 0.5f))
    drawRect(tint, Offset(pad + cellWidth * 1.4f, pad + cellHeight * 2f), Size(cellWidth * 0.5f, cellHeight * 0.5f))
}

/**
 * Magnifier: a lens circle with a radius of 0.3 of the shorter side, centered at (0.42w, 0.42h),
 * plus a handle running to (0.82w, 0.82h).
 */
private fun DrawScope.drawSearch(tint: Color, style: DrawStyle, stroke: Float) {
    val radius = minOf(size.width, size.height) * 0.3f
    val lensCenter = Offset(size.width * 0.42f, size.height * 0.42f)
    drawCircle(tint, radius, lensCenter, style = style)
    // The handle starts 0.72r along each axis from the lens center. That is a diagonal distance of
    // about 1.02r, so the handle begins just outside the ring.
    drawLine(
        tint,
        Offset(lensCenter.x + radius * 0.72f, lensCenter.y + radius * 0.72f),
        Offset(size.width * 0.82f, size.height * 0.82f),
        stroke,
        cap = StrokeCap.Round
    )
}

/**
 * Share: an outlined box with an upward arrow rising out of its top edge.
 */
private fun DrawScope.drawShareSquare(tint: Color, style: DrawStyle, stroke: Float) {
    val top = size.height * 0.34f
    val bottom = size.height * 0.84f
    val left = size.width * 0.2f
    val right = size.width * 0.8f
    // The path starts and ends at the middle of the top edge and goes round the left, bottom and
    // right. The full top edge is therefore drawn in two halves that meet where the arrow shaft
    // crosses it.
    val square = Path().apply {
        moveTo(center.x, top)
        lineTo(left, top)
        lineTo(left, bottom)
        lineTo(right, bottom)
        lineTo(right, top)
        lineTo(center.x, top)
    }
    drawPath(square, tint, style = style)
    // The shaft runs from 0.62h inside the box up to 0.14h, crossing the top edge at 0.34h.
    drawLine(
        tint,
        Offset(center.x, size.height * 0.62f),
        Offset(center.x, size.height * 0.14f),
        stroke,
        cap = StrokeCap.Round
    )
    // The two arrowhead arms drop from the tip at 0.14h down to 0.3h, reaching 0.14w to each side.
    drawLine(
        tint,
        Offset(center.x, size.height * 0.14f),
        Offset(center.x - size.width * 0.14f, size.height * 0.3f),
        stroke,
        cap = StrokeCap.Round
    )
    drawLine(
        tint,
        Offset(center.x, size.height * 0.14f),
        Offset(center.x + size.width * 0.14f, size.height * 0.3f),
        stroke,
        cap = StrokeCap.Round
    )
}

/**
 * A full-width line at the top followed by two shorter bulleted lines. The bullets are filled dots
 * of 0.6 × stroke at 0.22w.
 */
private fun DrawScope.drawJumpList(tint: Color, style: DrawStyle, stroke: Float) {
    val lineStart = size.width * 0.16f
    val lineEnd = size.width * 0.84f
    drawLine(
        tint,
        Offset(lineStart, size.height * 0.24f),
        Offset(lineEnd, size.height * 0.24f),
        stroke,
        cap = StrokeCap.Round
    )
    // The lower two lines start at 0.38w, which leaves room for the dots.
    drawLine(
        tint,
        Offset(size.width * 0.38f, size.height * 0.5f),
        Offset(lineEnd, size.height * 0.5f),
        stroke,
        cap = StrokeCap.Round
    )
    drawLine(
        tint,
        Offset(size.width * 0.38f, size.height * 0.76f),
        Offset(lineEnd, size.height * 0.76f),
        stroke,
        cap = StrokeCap.Round
    )
    drawCircle(tint, stroke * 0.6f, Offset(size.width * 0.22f, size.height * 0.5f))
    drawCircle(tint, stroke * 0.6f, Offset(size.width * 0.22f, size.height * 0.76f))
}

/**
 * Four outlined cells of 0.3 each, starting at 0.16 with a 0.08 gap. Since 0.16 + 0.3 + 0.08 + 0.3
 * = 0.84, the right and bottom margins also come to 0.16.
 */
private fun DrawScope.drawGrid2x2(tint: Color, style: DrawStyle, stroke: Float) {
    val cellWidth = size.width * 0.3f
    val cellHeight = size.height * 0.3f
    val left = size.width * 0.16f
    val top = size.height * 0.16f
    val gapX = size.width * 0.08f
    val gapY = size.height * 0.08f
    drawRoundRect(tint, Offset(left, top), Size(cellWidth, cellHeight), androidx.compose.ui.geometry.CornerRadius(stroke), style = style)
    drawRoundRect(tint, Offset(left + cellWidth + gapX, top), Size(cellWidth, cellHeight), androidx.compose.ui.geometry.CornerRadius(stroke), style = style)
    drawRoundRect(tint, Offset(left, top + cellHeight + gapY), Size(cellWidth, cellHeight), androidx.compose.ui.geometry.CornerRadius(stroke), style = style)
    drawRoundRect(tint, Offset(left + cellWidth + gapX, top + cellHeight + gapY), Size(cellWidth, cellHeight), androidx.compose.ui.geometry.CornerRadius(stroke), style = style)
}

/**
 * Three rows at 0.26h, 0.5h and 0.74h. Each gets a filled dot at 0.2w and a line from 0.34w to
 * 0.84w.
 */
private fun DrawScope.drawListBullets(tint: Color, style: DrawStyle, stroke: Float) {
    val dotX = size.width * 0.2f
    listOf(0.26f, 0.5f, 0.74f).forEach { fraction ->
        val y = size.height * fraction
        drawCircle(tint, stroke * 0.6f, Offset(dotX, y))
        drawLine(
            tint,
            Offset(size.width * 0.34f, y),
            Offset(size.width * 0.84f, y),
            stroke,
            cap = StrokeCap.Round
        )
    }
}

/**
 * A ring with a radius of 0.4 of the shorter side, with three filled dots on the horizontal center
 * line spaced 0.16w apart.
 */
private fun DrawScope.drawEllipsisCircle(tint: Color, style: DrawStyle, stroke: Float) {
    val radius = minOf(size.width, size.height) * 0.4f
    drawCircle(tint, radius, center, style = style)
    val dotRadius = stroke * 0.55f
    val spread = size.width * 0.16f
    drawCircle(tint, dotRadius, Offset(center.x - spread, center.y))
    drawCircle(tint, dotRadius, center)
    drawCircle(tint, dotRadius, Offset(center.x + spread, center.y))
}

/**
 * Globe: a circle outline, an equator spanning the full diameter and one meridian ellipse.
 */
private fun DrawScope.drawGlobe(tint: Color, style: DrawStyle, stroke: Float) {
    val radius = minOf(size.width, size.height) * 0.38f
    drawCircle(tint, radius, center, style = style)
    drawLine(tint, Offset(center.x - radius, center.y), Offset(center.x + radius, center.y), stroke, cap = StrokeCap.Round)
    // A 360-degree sweep draws the whole ellipse. It is 0.9r wide and 2r tall and centered, so it
    // touches the circle at the top and bottom.
    drawArc(
        tint,
        startAngle = 0f,
        sweepAngle = 360f,
        useCenter = false,
        topLeft = Offset(center.x - radius * 0.45f, center.y - radius),
        size = Size(radius * 0.9f, radius * 2f),
        style = style
    )
}

/**
 * Clock with a circular arrow: an open ring, an arrowhead at the ring's start and two hands.
 */
private fun DrawScope.drawClockArrow(tint: Color, style: DrawStyle, stroke: Float) {
    val radius = minOf(size.width, size.height) * 0.36f
    // Start 300 and sweep 300 run clockwise from the upper right round to 240 degrees at the upper
    // left, leaving a 60-degree gap centered on 12 o'clock.
    drawArc(tint, 300f, 300f, false, Offset(center.x - radius, center.y - radius), Size(radius * 2f, radius * 2f), style = style)
    // At 300 degrees the ring point lies (0.5r, −0.866r) from the center, so this tip at (0.5r,
    // −0.88r) sits close to the arc's start.
    val tipX = center.x + radius * 0.5f
    val tipY = center.y - radius * 0.88f
    // The arrowhead is a right angle: a horizontal line from 0.1w left of the tip to 0.06w right
    // of it, then a vertical line running 0.14h down from that right end.
    drawLine(tint, Offset(tipX - size.width * 0.1f, tipY), Offset(tipX + size.width * 0.06f, tipY), stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(tipX + size.width * 0.06f, tipY), Offset(tipX + size.width * 0.06f, tipY + size.height * 0.14f), stroke, cap = StrokeCap.Round)
    // The hands point up 0.5r, and right 0.38r with a slight 0.1r drop.
    drawLine(tint, center, Offset(center.x, center.y - radius * 0.5f), stroke, cap = StrokeCap.Round)
    drawLine(tint, center, Offset(center.x + radius * 0.38f, center.y + radius * 0.1f), stroke, cap = StrokeCap.Round)
}

/**
 * Plus: a vertical and a horizontal line through the center, each spanning 0.18 to 0.82.
 */
private fun DrawScope.drawPlus(tint: Color, stroke: Float) {
    drawLine(tint, Offset(center.x, size.height * 0.18f), Offset(center.x, size.height * 0.82f), stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width * 0.18f, center.y), Offset(size.width * 0.82f, center.y), stroke, cap = StrokeCap.Round)
}

/**
 * Down arrow: the shaft runs from 0.16h to 0.8h. Both head arms start 0.2w to each side at 0.58h
 * and meet the shaft at its lower end.
 */
private fun DrawScope.drawArrowDown(tint: Color, stroke: Float) {
    drawLine(tint, Offset(center.x, size.height * 0.16f), Offset(center.x, size.height * 0.8f), stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(center.x - size.width * 0.2f, size.height * 0.58f), Offset(center.x, size.height * 0.8f), stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(center.x + size.width * 0.2f, size.height * 0.58f), Offset(center.x, size.height * 0.8f), stroke, cap = StrokeCap.Round)
}

/**
 * The up arrow mirrors the down arrow: the shaft runs from 0.84h up to 0.2h, and the arms run from
 * 0.42h up to the tip.
 */
private fun DrawScope.drawArrowUp(tint: Color, stroke: Float) {
    drawLine(tint, Offset(center.x, size.height * 0.84f), Offset(center.x, size.height * 0.2f), stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(center.x - size.width * 0.2f, size.height * 0.42f), Offset(center.x, size.height * 0.2f), stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(center.x + size.width * 0.2f, size.height * 0.42f), Offset(center.x, size.height * 0.2f), stroke, cap = StrokeCap.Round)
}

/**
 * Chevron with its vertex at (0.64w, 0.5h) and arm ends at 0.36w, 0.3h above and below the vertex.
 */
private fun DrawScope.drawChevronRight(tint: Color, stroke: Float) {
    drawLine(tint, Offset(size.width * 0.36f, size.height * 0.2f), Offset(size.width * 0.64f, size.height * 0.5f), stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(size.width * 0.64f, size.height * 0.5f), Offset(size.width * 0.36f, size.height * 0.8f), stroke, cap = StrokeCap.Round)
}

/**
 * Info: a ring with a radius of 0.38 of the shorter side, a filled dot 0.38r above the center and
 * a stem from 0.05r above the center to 0.45r below it.
 */
private fun DrawScope.drawInfoCircle(tint: Color, style: DrawStyle, stroke: Float) {
    val radius = minOf(size.width, size.height) * 0.38f
    drawCircle(tint, radius, center, style = style)
    drawCircle(tint, stroke * 0.55f, Offset(center.x, center.y - radius * 0.38f))
    drawLine(
        tint,
        Offset(center.x, center.y - radius * 0.05f),
        Offset(center.x, center.y + radius * 0.45f),
        stroke,
        cap = StrokeCap.Round
    )
}

/**
 * A ring with a plus whose arms reach 0.55r from the center on each axis.
 */
private fun DrawScope.drawPlusCircle(tint: Color, style: DrawStyle, stroke: Float) {
    val radius = minOf(size.width, size.height) * 0.38f
    drawCircle(tint, radius, center, style = style)
    val arm = radius * 0.55f
    drawLine(tint, Offset(center.x, center.y - arm), Offset(center.x, center.y + arm), stroke, cap = StrokeCap.Round)
    drawLine(tint, Offset(center.x - arm, center.y), Offset(center.x + arm, center.y), stroke, cap = StrokeCap.Round)
}

/**
 * The same ring and 0.55r arm as the plus variant, with only the horizontal line.
 */
private fun DrawScope.drawMinusCircle(tint: Color, style: DrawStyle, stroke: Float) {
    val radius = minOf(size.width, size.height) * 0.38f
    drawCircle(tint, radius, center, style = style)
    val arm = radius * 0.55f
    drawLine(tint, Offset(center.x - arm, center.y), Offset(center.x + arm, center.y), stroke, cap = StrokeCap.Round)
}

/**
 * Sidebar: an outlined frame inset 0.12 of the width on every side, with a filled panel over its
 * left part.
 */
private fun DrawScope.drawSidebarLeft(tint: Color, style: DrawStyle, stroke: Float) {
    val pad = size.width * 0.12f
    val width = size.width - pad * 2f
    val height = size.height - pad * 2f
    drawRoundRect(
        color = tint,
        topLeft = Offset(pad, pad),
        size = Size(width, height),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(stroke * 1.5f),
        style = style
    )
    // The panel shares the frame's top-left corner, height and corner radius and covers 0.32 of
    // its width. With no style it is filled, so it covers the frame's left edge.
    drawRoundRect(
        color = tint,
        topLeft = Offset(pad, pad),
        size = Size(width * 0.32f, height),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(stroke * 1.5f)
    )
}
