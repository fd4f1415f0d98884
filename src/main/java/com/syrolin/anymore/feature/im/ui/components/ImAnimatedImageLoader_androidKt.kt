/*
 * Supplies the Coil image loader used by IM image views on Android, taken from
 * ImStickerImageLoaderHolder for the current context.
 */
package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import coil3.ImageLoader

@Composable
internal actual fun rememberImImageLoader(): ImageLoader {
    val context = LocalContext.current
    // Keyed on context, so a different context fetches its loader again.
    return remember(context) { ImStickerImageLoaderHolder.get(context) }
}
