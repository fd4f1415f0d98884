/*
 * Android version of the sticker image: it builds a Coil request for displayUrl and passes it to
 * SubcomposeAsyncImage with the loader from rememberImImageLoader. The request can be capped to a
 * square pixel size. While the image loads, or if it fails, StickerPlaceholder fills the slot,
 * either as a faint tinted box or as a centered spinner depending on compactPlaceholder.
 */
package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
actual fun ImStickerRemoteImage(
    staticUrl: String?,
    animatedUrl: String?,
    displayUrl: String,
    preferStatic: Boolean,
    modifier: Modifier,
    compactPlaceholder: Boolean,
    contentScale: ContentScale,
    requestMaxSize: Dp?,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val imageLoader = rememberImImageLoader()
    // The request is rebuilt only when displayUrl, requestMaxSize or density changes, so
    // recompositions reuse the same request.
    val request = remember(displayUrl, requestMaxSize, density) {
        ImageRequest.Builder(context)
            .data(displayUrl)
            .apply {
                if (requestMaxSize != null) {
                    // The Dp cap becomes pixels at the current density, so 48.dp at density 2.0
                    // requests 96x96 px; when the cap is null, no size is set.
                    val px = with(density) { requestMaxSize.roundToPx() }
                    size(px, px)
                }
            }
            .build()
    }

    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        imageLoader = imageLoader,
        contentScale = contentScale,
        // Loading placeholders are chosen up front so each stays a static lambda.
        loading = if (compactPlaceholder) {
            { StickerPlaceholder(compactPlaceholder = true) }
        } else {
            { StickerPlaceholder(compactPlaceholder = false) }
        },
        error = { StickerPlaceholder(compactPlaceholder) },
        modifier = modifier,
    )
}

@Composable
private fun StickerPlaceholder(
    compactPlaceholder: Boolean,
    modifier: Modifier = Modifier,
) {
    // Compact mode draws only a fill2 tint at 35% alpha, with no spinner.
    if (compactPlaceholder) {
        Box(
            modifier = modifier.background(AppTheme.colors.fill.fill2.copy(alpha = 0.35f)),
        )
    } else {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            AppCircularProgress()
        }
    }
}
