/*
 * Loads the poster's avatar from a URL and the app icon from bundled resources, and decodes both
 * through the shared image loader into ImageBitmaps.
 */
package com.syrolin.anymore.feature.profile.poster

import androidx.compose.ui.graphics.ImageBitmap
import anymore.app_ui.generated.resources.Res
import com.syrolin.lib.image.Image
import com.syrolin.lib.image.ImageSource

suspend fun loadProfilePosterAvatar(url: String): ImageBitmap? {
    val trimmed = url.trim()
    if (trimmed.isEmpty()) return null
    return decodePosterBitmap(ImageSource.Url(trimmed))
}

suspend fun loadProfilePosterAppIcon(): ImageBitmap? {
    val bytes = runCatching { Res.readBytes("drawable/app_icon.png") }.getOrNull() ?: return null
    return decodePosterBitmap(ImageSource.Bytes(bytes))
}

private suspend fun decodePosterBitmap(source: ImageSource): ImageBitmap? {
    val decoded = Image.load(source) ?: return null
    return try {
        decoded.toPosterImageBitmap()
    } finally {
        decoded.close()
    }
}
