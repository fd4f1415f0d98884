/*
 * Shows a decoded reward image on Android by hosting an ImageView inside Compose. The factory sets
 * the view's scale type from the Compose content scale, and update puts the drawable into the
 * view.
 */
package com.syrolin.anymore.feature.checkin.ui

import android.content.Context
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import com.syrolin.lib.image.AndroidDecoded
import com.syrolin.lib.image.Decoded

@Composable
internal actual fun CheckInDecodedRewardImage(
    decoded: Decoded,
    modifier: Modifier,
    contentScale: ContentScale,
) {
    // Nothing is drawn unless the decoded value is an AndroidDecoded with a non-null drawable.
    val drawable = (decoded as? AndroidDecoded)?.drawable ?: return

    // The factory is remembered per contentScale, and the scale type is set only inside it.
    val factory = remember(contentScale) {
        { ctx: Context ->
            ImageView(ctx).apply {
                scaleType = when {
                    contentScale == ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
                    contentScale == ContentScale.Crop -> ImageView.ScaleType.CENTER_CROP
                    // FillWidth, FillHeight and any unlisted scale all fall back to FIT_CENTER.
                    contentScale == ContentScale.FillWidth -> ImageView.ScaleType.FIT_CENTER
                    contentScale == ContentScale.FillHeight -> ImageView.ScaleType.FIT_CENTER
                    else -> ImageView.ScaleType.FIT_CENTER
                }
            }
        }
    }

    // Remembering per drawable keeps the same update lambda until the drawable changes.
    val update: (ImageView) -> Unit = remember(drawable) {
        { imageView -> imageView.setImageDrawable(drawable) }
    }

    AndroidView(
        factory = factory,
        modifier = modifier,
        update = update,
    )
}
