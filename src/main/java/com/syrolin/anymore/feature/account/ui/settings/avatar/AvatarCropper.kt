package com.syrolin.anymore.feature.account.ui.settings.avatar

import kotlin.math.min

object AvatarCropper {
    const val MAX_AVATAR_BYTES: Int = 5 * 1024 * 1024
    const val PREVIEW_MAX_SIDE: Int = 2048

    /** Minimum margin (in points) kept between the avatar circle and the shortest screen edge. */
    const val EDGE_MARGIN: Float = 16f

    /** Upper limit for the user zoom factor. */
    const val MAX_USER_SCALE: Float = 5f

    /** Explicit multi-step shrink ladder of maximum side lengths. */
    val shrinkMaxSides = intArrayOf(PREVIEW_MAX_SIDE, 1536, 1024, 512)

    /** Lossy encoding quality ladder. */
    val lossyQualitySteps = floatArrayOf(0.92f, 0.8f, 0.6f, 0.4f)

    /** A pure-Kotlin 2D point. */
    data class Offset(val x: Float, val y: Float)

    /** A pure-Kotlin size. */
    data class Size(val width: Float, val height: Float)

    /** A pure-Kotlin rectangle. */
    data class Rect(val x: Float, val y: Float, val width: Float, val height: Float) {
        val minX: Float get() = x
        val minY: Float get() = y
        val maxX: Float get() = x + width
        val maxY: Float get() = y + height
        val midX: Float get() = x + width / 2f
        val midY: Float get() = y + height / 2f
    }

    /** Diameter of the centered square crop circle for a given viewport. */
    fun circleDiameter(viewWidth: Float, viewHeight: Float): Float =
        (min(viewWidth, viewHeight) - EDGE_MARGIN * 2f).coerceAtLeast(0f)

    /** The crop circle's bounding square, centered on the viewport. */
    fun circleRect(viewWidth: Float, viewHeight: Float): Rect {
        val diameter = circleDiameter(viewWidth, viewHeight)
        // Centers the square. For 400×800 with diameter 368, left = 16 and top = 216.
        val left = (viewWidth - diameter) / 2f
        val top = (viewHeight - diameter) / 2f
        return Rect(left, top, diameter, diameter)
    }

    /**
     * Size (in view points) the image is drawn at for a `scale == 1` baseline. The image is
     * fit-to-fill: its shortest edge exactly spans the circle diameter, so the longer edge
     * overflows and the image can be panned/zoomed to cover the circle.
     */
    fun baseDrawnSize(imageSize: Size, viewWidth: Float, viewHeight: Float): Size {
        // Degenerate sizes return zero so the factors below never divide by zero.
        if (imageSize.width <= 0f || imageSize.height <= 0f) return Size(0f, 0f)
        if (viewWidth <= 0f || viewHeight <= 0f) return Size(0f, 0f)
        val circle = circleDiameter(viewWidth, viewHeight)
        if (circle <= 0f) return Size(0f, 0f)
        // Example: a 1000×500 image with circle 368 uses factor 0.736 and gives 736×368.
        return if (imageSize.width >= imageSize.height) {
            // Landscape (or square): height is the limiting edge.
            val factor = circle / imageSize.height
            Size(imageSize.width * factor, circle)
        } else {
            // Portrait: width is the limiting edge.
            val factor = circle / imageSize.width
            Size(circle, imageSize.height * factor)
        }
    }

    /**
     * Clamps an accumulated gesture [offset] so the drawn image always covers the crop
     * circle — the avatar can never show transparent padding.
     *
     * @param offset current accumulated offset in view points, measured from the viewport center.
     * @param drawnSize result of [baseDrawnSize].
     * @param scale current user zoom factor.
     */
    fun clampedOffset(
        offset: Offset,
        drawnSize: Size,
        scale: Float,
        viewWidth: Float,
        viewHeight: Float,
    ): Offset {
        val scaledW = drawnSize.width * scale
        val scaledH = drawnSize.height * scale
        val circle = circleRect(viewWidth, viewHeight)
        val cx = viewWidth / 2f
        val cy = viewHeight / 2f
        // circle.maxX - cx is half the diameter, so the range is ±(scaledW - diameter) / 2. With
        // diameter 368 and scaledW 736, x stays in [-184, 184], keeping each image edge outside
        // the circle.
        val minX = circle.maxX - cx - scaledW / 2f
        val maxX = circle.minX - cx + scaledW / 2f
        val minY = circle.maxY - cy - scaledH / 2f
        val maxY = circle.minY - cy + scaledH / 2f

        // If the scaled image is narrower than the circle, min exceeds max and the image is
        // centered on that axis.
        val clampedX = if (minX <= maxX) offset.x.coerceIn(minX, maxX) else (minX + maxX) / 2f
        val clampedY = if (minY <= maxY) offset.y.coerceIn(minY, maxY) else (minY + maxY) / 2f
        return Offset(clampedX, clampedY)
    }

    /**
     * Maps the circle to a rectangle in the **original pixel** coordinate space of the source
     * image. Pure math — easy to test.
     *
     * @return the source-pixel rect of the circle; `(0, 0, 0, 0)` if inputs are degenerate.
     */
    @Suppress("LongParameterList")
    fun circleImageRect(
        viewWidth: Float,
        viewHeight: Float,
        imagePointSize: Size,
        imagePixelSize: Size,
        scale: Float,
        offset: Offset,
    ): Rect {
        val base = baseDrawnSize(imagePointSize, viewWidth, viewHeight)
        val drawnW = base.width * scale
        val drawnH = base.height * scale
        // A zero rect signals degenerate input, for example a zero scale or empty pixel size.
        if (drawnW <= 0f || drawnH <= 0f || imagePixelSize.width <= 0f || imagePixelSize.height <= 0f) {
            return Rect(0f, 0f, 0f, 0f)
        }

        val circle = circleRect(viewWidth, viewHeight)

        // The drawn image occupies this view-space rect (centered, then offset by `offset`).
        val left = viewWidth / 2f + offset.x - drawnW / 2f
        val top = viewHeight / 2f + offset.y - drawnH / 2f

        // Converts view points on the drawn image to source pixels per axis.
        val pixPerPointX = imagePixelSize.width / drawnW
        val pixPerPointY = imagePixelSize.height / drawnH

        val srcX = (circle.minX - left) * pixPerPointX
        val srcY = (circle.minY - top) * pixPerPointY
        // Only the horizontal ratio sets the side, and the same side is used for both axes to keep
        // the crop square.
        val srcW = circle.width * pixPerPointX

        // Shifts the square back inside the image. The side is then shrunk if it still overhangs
        // either edge.
        val clampedX = srcX.coerceIn(0f, (imagePixelSize.width - srcW).coerceAtLeast(0f))
        val clampedY = srcY.coerceIn(0f, (imagePixelSize.height - srcW).coerceAtLeast(0f))
        val clampedW = min(srcW, min(imagePixelSize.width - clampedX, imagePixelSize.height - clampedY))

        return integralSquare(
            Rect(clampedX, clampedY, clampedW, clampedW),
            boundsWidth = imagePixelSize.width,
            boundsHeight = imagePixelSize.height,
        )
    }

    fun integralSquare(rect: Rect, boundsWidth: Float, boundsHeight: Float): Rect {
        // Origins are floored and kept within the last pixel index. The side is floored and
        // limited to the remaining bounds, so the result covers whole pixels only.
        val x = kotlin.math.floor(rect.x).coerceIn(0f, (boundsWidth - 1f).coerceAtLeast(0f))
        val y = kotlin.math.floor(rect.y).coerceIn(0f, (boundsHeight - 1f).coerceAtLeast(0f))
        val side = min(
            kotlin.math.floor(rect.width),
            min(boundsWidth - x, boundsHeight - y),
        )
        // A non-positive side collapses to the zero rect rather than a negative one.
        return if (side <= 0f) {
            Rect(0f, 0f, 0f, 0f)
        } else {
            Rect(x, y, side, side)
        }
    }
}
