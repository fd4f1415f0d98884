/*
 * Picks which sticker URL to show and how to size it, then hands off to ImStickerRemoteImage. When
 * no URL is left, it draws an empty sized box instead. With preferStatic, the trimmed static URL
 * wins and the trimmed animated URL is the fallback; otherwise ImStickerUrlHelper.mediaUrl makes
 * the choice.
 */
package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ImStickerImageView(
    staticUrl: String?,
    animatedUrl: String?,
    modifier: Modifier = Modifier,
    maxSize: Dp? = null,
    compactPlaceholder: Boolean = false,
    preferStatic: Boolean = false,
) {
    // With maxSize and no compactPlaceholder, the sticker gets an exact square. With
    // compactPlaceholder, only the maxSize upper bound applies. Without maxSize, the caller's
    // modifier is used unchanged.
    val sizedModifier = when {
        maxSize != null && !compactPlaceholder -> modifier.size(maxSize)
        maxSize != null -> modifier.sizeIn(
            minWidth = if (compactPlaceholder) Dp.Unspecified else 72.dp,
            minHeight = if (compactPlaceholder) Dp.Unspecified else 72.dp,
            maxWidth = maxSize,
            maxHeight = maxSize,
        )

        else -> modifier
    }
    // This matches the first sizing branch. For example, maxSize 120.dp with compactPlaceholder
    // false gives a 120 by 120 box that the image fills.
    val fillParent = maxSize != null && !compactPlaceholder
    val mediaUrl = if (preferStatic) {
        ImStickerUrlHelper.trimmed(staticUrl).ifEmpty { ImStickerUrlHelper.trimmed(animatedUrl) }
    } else {
        ImStickerUrlHelper.mediaUrl(staticUrl, animatedUrl)
    }

    when {
        // The sized box keeps the sticker's layout footprint even when there is nothing to load.
        mediaUrl.isBlank() -> Box(sizedModifier)
        // With a fixed size the box takes the size and the image fills it; otherwise the image carries the bounds
        else -> Box(
            modifier = if (fillParent) sizedModifier else Modifier,
            contentAlignment = Alignment.Center,
        ) {
            ImStickerRemoteImage(
                staticUrl = staticUrl,
                animatedUrl = animatedUrl,
                displayUrl = mediaUrl,
                preferStatic = preferStatic,
                modifier = if (fillParent) Modifier.fillMaxSize() else sizedModifier,
                compactPlaceholder = compactPlaceholder,
                contentScale = ContentScale.Fit,
                requestMaxSize = maxSize,
            )
        }
    }
}
