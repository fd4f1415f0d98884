/*
 * Converts a decoded Android image into a Compose ImageBitmap for the poster, either by copying a
 * bitmap drawable or by rasterizing another drawable at its intrinsic size.
 */
package com.syrolin.anymore.feature.profile.poster

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.syrolin.lib.image.AndroidDecoded
import com.syrolin.lib.image.Decoded

actual fun Decoded.toPosterImageBitmap(): ImageBitmap? {
    val drawable = (this as? AndroidDecoded)?.drawable ?: return null
    val bitmap = drawable.toSoftwareBitmap() ?: return null
    return bitmap.asImageBitmap()
}

private fun Drawable.toSoftwareBitmap(): Bitmap? {
    if (this is BitmapDrawable) {
        val existing = bitmap ?: return null
        if (!existing.isRecycled) {
            // The copy is a new bitmap independent of the decoded one, and a recycled bitmap falls
            // through to the redraw path below.
            return existing.copy(Bitmap.Config.ARGB_8888, false)
        }
    }

    // Drawables with no positive intrinsic size, such as color drawables, give null.
    val width = intrinsicWidth.takeIf { it > 0 } ?: return null
    val height = intrinsicHeight.takeIf { it > 0 } ?: return null
    return try {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val originalBounds = bounds
        // Bounds are restored after drawing so the drawable's own layout is left unchanged.
        setBounds(0, 0, width, height)
        draw(canvas)
        setBounds(originalBounds)
        bitmap
    } catch (_: Exception) {
        null
    }
}
