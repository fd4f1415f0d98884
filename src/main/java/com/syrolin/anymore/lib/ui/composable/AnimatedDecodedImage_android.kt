/*
 * Displays a Decoded image on Android by hosting a platform ImageView inside Compose. Only an
 * AndroidDecoded carries a drawable, so any other Decoded renders nothing.
 */
package com.syrolin.anymore.lib.ui.composable

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import com.syrolin.lib.image.AndroidDecoded
import com.syrolin.lib.image.Decoded

@Composable
actual fun AnimatedDecodedImage(
    decoded: Decoded,
    modifier: Modifier,
    scale: ContentScale
) {
    // A Decoded that is not an AndroidDecoded returns here, before any view is created, so nothing
    // is emitted.
    val drawable = (decoded as? AndroidDecoded)?.drawable ?: return
    // The scale type is chosen only in factory, so it is not reapplied to an existing view when
    // scale changes, while update puts the drawable on the view again on every recomposition.
    AndroidView(
        modifier = modifier,
        update = { it.setImageDrawable(drawable) },
        factory = { context ->
            ImageView(context).apply {
                scaleType = when {
                    scale == ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
                    scale == ContentScale.Crop -> ImageView.ScaleType.CENTER_CROP
                    // FillWidth and FillHeight map to FIT_CENTER, the same as the fallback branch.
                    scale == ContentScale.FillWidth -> ImageView.ScaleType.FIT_CENTER
                    scale == ContentScale.FillHeight -> ImageView.ScaleType.FIT_CENTER
                    else -> ImageView.ScaleType.FIT_CENTER
                }
            }
        }
    )
}
