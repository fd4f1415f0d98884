/*
 * Builds a Compose shape whose corners are drawn as a cubic curve, then a circular arc, then a
 * mirrored cubic curve, instead of a plain quarter circle. createOutline maps start and end
 * corners to physical left and right according to layout direction. continuousRoundRectPath then
 * sizes each corner with cornerParams and traces the outline clockwise from the top edge. It calls
 * drawCorner at each corner, with unit vectors that turn one local construction to fit that
 * corner. The top-level factories wrap Dp, pixel and percent sizes into CornerSize, and each one
 * takes the default smoothing.
 */
package com.syrolin.anymore.ui.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * Rounded corner shape whose corners blend into the edges through smoothed curves.
 *
 * @param smoothing corner smoothing: 0 = circular arcs, 1 = no circular arc segment.
 */
class ContinuousRoundedCornerShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
    val smoothing: Float = DEFAULT_SMOOTHING,
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {

    /**
     * Passes the current smoothing along, so copies made through CornerBasedShape keep it instead
     * of falling back to DEFAULT_SMOOTHING.
     */
    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize,
    ) = ContinuousRoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart, smoothing)

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection,
    ): Outline {
        // When the four sizes sum to zero, no path is built and a plain rectangle is returned.
        if (topStart + topEnd + bottomEnd + bottomStart == 0.0f) {
            return Outline.Rectangle(size.toRect())
        }

        // In right-to-left layouts the start side is the right, so topStart becomes the top-right
        // corner; the path builder only knows physical sides.
        val isLtr = layoutDirection == LayoutDirection.Ltr
        val resolvedTopLeft = if (isLtr) topStart else topEnd
        val resolvedTopRight = if (isLtr) topEnd else topStart
        val resolvedBottomRight = if (isLtr) bottomEnd else bottomStart
        val resolvedBottomLeft = if (isLtr) bottomStart else bottomEnd

        return Outline.Generic(
            continuousRoundRectPath(
                size = size,
                topLeft = resolvedTopLeft,
                topRight = resolvedTopRight,
                bottomRight = resolvedBottomRight,
                bottomLeft = resolvedBottomLeft,
                smoothing = smoothing,
            )
        )
    }

    /**
     * Smoothing takes part in equality and hashing, so two shapes with equal corners but different
     * smoothing are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContinuousRoundedCornerShape) return false
        return topStart == other.topStart &&
            topEnd == other.topEnd &&
            bottomEnd == other.bottomEnd &&
            bottomStart == other.bottomStart &&
            smoothing == other.smoothing
    }

    override fun hashCode(): Int {
        var result = topStart.hashCode()
        result = 31 * result + topEnd.hashCode()
        result = 31 * result + bottomEnd.hashCode()
        result = 31 * result + bottomStart.hashCode()
        result = 31 * result + smoothing.hashCode()
        return result
    }

    override fun toString(): String =
        "ContinuousRoundedCornerShape(topStart=$topStart, topEnd=$topEnd, bottomEnd=$bottomEnd, bottomStart=$bottomStart)"

    companion object {
        /**
         * At 0.6 the circular arc spans (1 - 0.6) * 90 = 36 degrees, and each corner's curve
         * starts 1.6 times its radius from the corner.
         */
        const val DEFAULT_SMOOTHING = 0.6f
    }
}

fun ContinuousRoundedCornerShape(
    corner: CornerSize,
): ContinuousRoundedCornerShape = ContinuousRoundedCornerShape(
    topStart = corner,
    topEnd = corner,
    bottomEnd = corner,
    bottomStart = corner,
)

fun ContinuousRoundedCornerShape(
    size: Dp,
): ContinuousRoundedCornerShape = ContinuousRoundedCornerShape(CornerSize(size))

fun ContinuousRoundedCornerShape(
    topStart: Dp = 0.dp,
    topEnd: Dp = 0.dp,
    bottomEnd: Dp = 0.dp,
    bottomStart: Dp = 0.dp,
): ContinuousRoundedCornerShape = ContinuousRoundedCornerShape(
    topStart = CornerSize(topStart),
    topEnd = CornerSize(topEnd),
    bottomEnd = CornerSize(bottomEnd),
    bottomStart = CornerSize(bottomStart),
)

/**
 * A Compose percent CornerSize is resolved against the shorter side, so 50 gives exactly the limit
 * that cornerParams clamps to.
 */
fun ContinuousRoundedCornerShape(
    percent: Int,
): ContinuousRoundedCornerShape = ContinuousRoundedCornerShape(CornerSize(percent))

/** A circle (or pill) with the same smoothed curve: every corner is half the shorter side. */
val ContinuousCircleShape = ContinuousRoundedCornerShape(50)

fun ContinuousRoundedCornerShape(
    topStartPercent: Int = 0,
    topEndPercent: Int = 0,
    bottomEndPercent: Int = 0,
    bottomStartPercent: Int = 0,
): ContinuousRoundedCornerShape = ContinuousRoundedCornerShape(
    topStart = CornerSize(topStartPercent),
    topEnd = CornerSize(topEndPercent),
    bottomEnd = CornerSize(bottomEndPercent),
    bottomStart = CornerSize(bottomStartPercent),
)

fun ContinuousRoundedCornerShape(
    size: Float,
): ContinuousRoundedCornerShape = ContinuousRoundedCornerShape(CornerSize(size))

fun ContinuousRoundedCornerShape(
    topStart: Float = 0f,
    topEnd: Float = 0f,
    bottomEnd: Float = 0f,
    bottomStart: Float = 0f,
): ContinuousRoundedCornerShape = ContinuousRoundedCornerShape(
    topStart = CornerSize(topStart),
    topEnd = CornerSize(topEnd),
    bottomEnd = CornerSize(bottomEnd),
    bottomStart = CornerSize(bottomStart),
)

private fun Size.toRect(): Rect = Rect(offset = Offset.Zero, size = this)

private fun continuousRoundRectPath(
    size: Size,
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float,
    smoothing: Float,
): Path {
    val width = size.width
    val height = size.height
    // The radius cap is half the shorter side: a 200 x 100 shape gives 50.
    val limit = minOf(width, height) / 2f

    val p = Path()
    val topRightParams = cornerParams(topRight, smoothing, limit)
    val bottomRightParams = cornerParams(bottomRight, smoothing, limit)
    val bottomLeftParams = cornerParams(bottomLeft, smoothing, limit)
    val topLeftParams = cornerParams(topLeft, smoothing, limit)

    // The path starts on the top edge where the top-right curve begins, e.g. 200 - 32 = 168; maxOf
    // keeps that point from passing the edge midpoint.
    p.moveTo(x = maxOf(width / 2f, width - topRightParams.p), y = 0f)
    drawCorner(
        path = p,
        params = topRightParams,
        corner = Offset(width, 0f),
        u = Offset(1f, 0f),
        v = Offset(0f, 1f),
    )

    p.lineTo(x = width, y = maxOf(height / 2f, height - bottomRightParams.p))
    drawCorner(
        path = p,
        params = bottomRightParams,
        corner = Offset(width, height),
        u = Offset(0f, 1f),
        v = Offset(-1f, 0f),
    )

    // The bottom-left curve begins p from the left edge, capped at the midpoint so it cannot pass
    // it.
    p.lineTo(x = minOf(width / 2f, bottomLeftParams.p), y = height)
    drawCorner(
        path = p,
        params = bottomLeftParams,
        corner = Offset(0f, height),
        u = Offset(-1f, 0f),
        v = Offset(0f, -1f),
    )

    p.lineTo(x = 0f, y = minOf(height / 2f, topLeftParams.p))
    drawCorner(
        path = p,
        params = topLeftParams,
        corner = Offset(0f, 0f),
        u = Offset(0f, -1f),
        v = Offset(1f, 0f),
    )

    // Closing adds the top edge from the top-left curve's end back to the starting point.
    p.close()
    return p
}

private fun cornerParams(
    rawRadius: Float,
    rawSmoothing: Float,
    limit: Float,
): CornerParams {
    // Negative or oversized radii are clamped into [0, limit]; a zero radius yields all-zero
    // params, which drawCorner renders as a sharp corner.
    val radius = rawRadius.coerceIn(minimumValue = 0f, maximumValue = limit)
    if (radius <= 0f) return CornerParams(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    // Smoothing is cut so that (1 + smoothing) * radius stays within limit: radius 40 with limit
    // 50 allows only 0.25, and a radius equal to limit forces 0, a plain quarter circle.
    val smoothing = minOf(rawSmoothing, (limit / radius - 1f).coerceAtLeast(0f))
    // edgeOffset is how far along each edge the corner curve reaches, e.g. radius 20 and smoothing
    // 0.6 give 32.
    val edgeOffset = minOf((1f + smoothing) * radius, limit)

    // The arc shrinks as smoothing grows: 90 degrees at 0, none at 1.
    val arcMeasure = (1f - smoothing) * 90f
    // This equals chord / sqrt(2), the length the 45-degree arc chord covers along each axis;
    // drawCorner steps that far on both u and v to reach the arc's end.
    val arcSectionLength = (sin(toRadians(arcMeasure / 2f)) * radius * sqrt(2.0)).toFloat()
    val p = tan(toRadians(((90f - arcMeasure) / 2f) / 2f)).toFloat() * radius

    // c and d are the along-edge and inward parts of the final step from the second control point
    // to the arc start.
    val angle45 = smoothing * 45f
    val c = p * cos(toRadians(angle45)).toFloat()
    val d = c * tan(toRadians(angle45)).toFloat()

    // Whatever edge length remains goes to the first two control-point gaps in a 2:1 split (a =
    // 2b), clamped at zero.
    val controlPointsLength = edgeOffset - arcSectionLength - c - d
    val controlStart = (controlPointsLength / 3f).coerceAtLeast(0f)

    return CornerParams(
        radius = radius,
        p = edgeOffset,
        a = controlStart * 2f,
        b = controlStart,
        c = c,
        d = d,
        arcSectionLength = arcSectionLength,
        arcMeasureDegrees = arcMeasure,
    )
}

/**
 * Draws one corner: [u] points along the incoming edge towards [corner],
 * [v] along the outgoing edge away from it.
 */
private fun drawCorner(
    path: Path,
    params: CornerParams,
    corner: Offset,
    u: Offset,
    v: Offset,
) {
    // Point reached from origin by stepping alongU on u and alongV on v.
    fun at(origin: Offset, alongU: Float, alongV: Float): Offset = origin + u * alongU + v * alongV

    // Zero radius means a sharp corner, so the path just goes to the corner point.
    if (params.radius <= 0f) {
        path.lineTo(corner.x, corner.y)
        return
    }

    // The incoming edge reaches this point, p before the corner, and the first cubic starts there.
    val topRightPathStart = corner - u * params.p
    val cp1 = at(topRightPathStart, params.a, 0f)
    val cp2 = at(topRightPathStart, params.a + params.b, 0f)
    val cp3 = at(
        topRightPathStart,
        params.a + params.b + params.c,
        params.d,
    )
    path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, cp3.x, cp3.y)

    // The arc centre sits one radius inward from both edges.
    val arc = corner - u * params.radius + v * params.radius
    // With smoothing 1 the arc is empty and the two cubics meet directly.
    if (params.arcMeasureDegrees > 0f) {
        // The start angle is measured from the centre to cp3, so the arc begins exactly where the
        // first cubic ended; a positive sweep runs clockwise in y-down screen coordinates,
        // matching the path direction.
        val angle = toDegrees(
            atan2(
                y = (cp3.y - arc.y).toDouble(),
                x = (cp3.x - arc.x).toDouble(),
            )
        )
        path.arcTo(
            rect = Rect(center = arc, radius = params.radius),
            startAngleDegrees = angle,
            sweepAngleDegrees = params.arcMeasureDegrees,
            forceMoveTo = false
        )
    }

    // cp4 is the arc's end. The second cubic mirrors the first across the corner's diagonal, with
    // the roles of c and d swapped, and ends p along the outgoing edge.
    val cp4 = at(cp3, params.arcSectionLength, params.arcSectionLength)
    val cp5 = at(cp4, params.d, params.c)
    val cp6 = at(cp4, params.d, params.b + params.c)
    val end = corner + v * params.p
    path.cubicTo(cp5.x, cp5.y, cp6.x, cp6.y, end.x, end.y)
}

private fun toDegrees(radians: Double): Float =
    (radians * 180.0 / PI).toFloat()

private fun toRadians(degrees: Float): Double =
    degrees.toDouble() * PI / 180.0

/**
 * Per-corner geometry: p is the edge offset where the curve starts and ends, a and b are the
 * control-point gaps along the edge, and c and d are the offsets to the arc start.
 */
private class CornerParams(
    val radius: Float,
    val p: Float,
    val a: Float,
    val b: Float,
    val c: Float,
    val d: Float,
    val arcSectionLength: Float,
    val arcMeasureDegrees: Float,
)
