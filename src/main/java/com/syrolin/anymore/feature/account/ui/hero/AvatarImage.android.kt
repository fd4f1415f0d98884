/*
 * Renders a decoded avatar on Android by hosting an ImageView inside Compose, center-cropped and
 * clipped to a circle through a shared outline provider. Only AndroidDecoded values supply a
 * drawable, and any other Decoded shows nothing.
 */
package com.syrolin.anymore.feature.account.ui.hero

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.syrolin.lib.image.AndroidDecoded
import com.syrolin.lib.image.Decoded

@Composable
internal actual fun DecodedAvatarImage(
    decoded: Decoded,
    modifier: Modifier,
    contentDescription: String?,
) {
    // A Decoded that is not AndroidDecoded, or whose drawable is null, makes the composable return
    // early and emit nothing.
    val drawable =
        (decoded as? AndroidDecoded)?.drawable ?: return
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                this.contentDescription = contentDescription
                // Keep the ImageView clipped to a circle.
                clipToOutline = true
                outlineProvider = CircleOutlineProvider
            }
        },
        modifier = modifier,
        update = { view -> view.setImageDrawable(drawable) },
    )
}

/** Clips a view to a centered circle whose diameter is the smaller side of its bounds. */
private object CircleOutlineProvider : ViewOutlineProvider() {
  override fun getOutline(view: View, outline: Outline) {
    val side = minOf(view.width, view.height)
    // Before layout the view measures zero, so the outline is left empty rather than given a
    // degenerate oval.
    if (side <= 0) {
      outline.setEmpty()
      return
    }
    // The square is centered on the longer side: a 100x60 view gives side 60, left 20 and top 0,
    // so the oval is (20, 0, 80, 60).
    val left = (view.width - side) / 2
    val top = (view.height - side) / 2
    outline.setOval(left, top, left + side, top + side)
  }
}
