/*
 * Draws a decoded avatar on Android by hosting an ImageView that shows the drawable center-cropped
 * and clipped to a circle. Only AndroidDecoded values are drawn.
 */
package com.syrolin.anymore.feature.relations.ui

import android.widget.ImageView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.syrolin.lib.image.AndroidDecoded
import com.syrolin.lib.image.Decoded

@Composable
fun RelationDecodedAvatarImage(decoded: Decoded, modifier: Modifier) {
    // Any other Decoded returns early without drawing, so the caller's circle shows only its
    // background.
    val drawable = (decoded as? AndroidDecoded)?.drawable ?: return
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                clipToOutline = true
                outlineProvider = CircleOutlineProvider
            }
        },
        modifier = modifier,
        update = { it.setImageDrawable(drawable) },
    )
}
