package com.syrolin.anymore.ui.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import com.syrolin.anymore.ui.icon.AppIcons
import org.jetbrains.compose.resources.imageResource

/**
 * Android implementation: draws the logo with the standard [Image] composable from an
 * ImageBitmap loaded via the KMP resource API.
 */
@Composable
internal actual fun AppBrandLogo(modifier: Modifier) {
    val imageBitmap = imageResource(AppIcons.logo)
    // A null contentDescription marks the logo as decorative; Medium filtering smooths the bitmap
    // when it is scaled.
    Image(
        bitmap = imageBitmap,
        contentDescription = null,
        modifier = modifier,
        filterQuality = FilterQuality.Medium,
    )
}
