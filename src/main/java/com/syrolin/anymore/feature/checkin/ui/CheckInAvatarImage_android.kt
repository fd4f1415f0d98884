/*
 * Android rendering of a decoded avatar, placed inside Compose as an ImageView that is
 * center-cropped and clipped to a circle.
 */
package com.syrolin.anymore.feature.checkin.ui

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.syrolin.lib.image.AndroidDecoded
import com.syrolin.lib.image.Decoded

@Composable
internal actual fun CheckInDecodedAvatarImage(
    decoded: Decoded,
    modifier: Modifier,
) {
    // Decoded values that are not AndroidDecoded exit here and draw nothing.
    val drawable = (decoded as? AndroidDecoded)?.drawable ?: return
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Clipping uses the outline from the provider set on the next line.
                clipToOutline = true
                outlineProvider = CircleOutlineProvider
            }
        },
        modifier = modifier,
        update = { imageView -> imageView.setImageDrawable(drawable) },
    )
}
