/*
 * Android implementation that shows a decoded image in an ImageView hosted inside Compose.
 */
package com.syrolin.anymore.feature.preview

import android.widget.ImageView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.syrolin.lib.image.AndroidDecoded
import com.syrolin.lib.image.Decoded

@Composable
actual fun PreviewDecodedImageContent(decoded: Decoded) {
    // Anything other than AndroidDecoded renders nothing.
    val drawable = (decoded as? AndroidDecoded)?.drawable ?: return
    // Update sets the current drawable on the view the factory created.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            ImageView(context).apply {
                // Scales the whole image into the view, keeping its aspect ratio.
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        },
        update = { imageView -> imageView.setImageDrawable(drawable) },
    )
}
