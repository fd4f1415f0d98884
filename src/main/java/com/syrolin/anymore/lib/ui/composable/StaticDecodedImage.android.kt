package com.syrolin.anymore.lib.ui.composable

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import com.syrolin.lib.image.AndroidDecoded
import com.syrolin.lib.image.Decoded

/**
 * Renders a static [decoded] image at the given [scale] by handing its drawable to a platform
 * [ImageView] (`android.widget.ImageView`). Nothing is drawn when [decoded] carries no
 * Android drawable.
 */
@Composable
actual fun StaticDecodedImage(
    decoded: Decoded,
    modifier: Modifier,
    scale: ContentScale,
) {
    // A non-Android decoded value returns before AndroidView, so no view is created at all.
    val drawable = (decoded as? AndroidDecoded)?.drawable ?: return

    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                // Runs only once, when the view is created; later updates only swap the drawable.
                scaleType = when (scale) {
                    ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
                    ContentScale.Crop -> ImageView.ScaleType.CENTER_CROP
                    else -> ImageView.ScaleType.FIT_CENTER
                }
            }
        },
        modifier = modifier,
        update = { it.setImageDrawable(drawable) },
    )
}
