/*
 * On Android, shows a decoded avatar by hosting an ImageView through AndroidView. The ImageView
 * displays the AndroidDecoded drawable, center-cropped and clipped to the circle outline from
 * CircleOutlineProvider.
 */
package com.syrolin.anymore.feature.profile.ui

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.syrolin.lib.image.AndroidDecoded
import com.syrolin.lib.image.Decoded

@Composable
internal actual fun ProfileDecodedAvatarImage(
    decoded: Decoded,
    modifier: Modifier,
) {
    // Any other Decoded type renders nothing.
    val drawable = (decoded as? AndroidDecoded)?.drawable ?: return
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Without clipToOutline the outline provider would not clip the drawn pixels.
                clipToOutline = true
                outlineProvider = CircleOutlineProvider
            }
        },
        update = { imageView -> imageView.setImageDrawable(drawable) },
        modifier = modifier,
    )
}
