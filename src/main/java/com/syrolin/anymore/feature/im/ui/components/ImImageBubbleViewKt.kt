/*
 * Shows an image message as a rounded bubble sized from the image's reported width and height. If
 * there is no bubble URL or the load fails, it shows the alt text as a grey label instead.
 * ImImageUrls chooses the bubble URL (thumbnail first) and the preview URL (full image first), and
 * tapping the bubble passes the preview URL to onOpen.
 */
package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.image_alt

import com.syrolin.anymore.service.im.domain.ImImageUrls
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppTheme

import kotlin.math.max
import kotlin.math.min

import org.jetbrains.compose.resources.stringResource

private val ImageBubbleMaxSide = 220.dp
/**
 * Lower bound for the width only; the height can shrink to 1 dp for very wide images.
 */
private val ImageBubbleMinSide = 72.dp
private val ImageBubbleRadius = 16.dp

@Composable
internal fun ImImageBubbleView(
    url: String?,
    thumbUrl: String?,
    width: Int,
    height: Int,
    onOpen: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val alt = stringResource(Res.string.image_alt)
    val bubbleUrl = ImImageUrls.bubbleUrl(thumbUrl = thumbUrl, url = url)
    val previewUrl = ImImageUrls.previewUrl(url = url, thumbUrl = thumbUrl)
    // Keyed on bubbleUrl, so a new URL gets a fresh load attempt even after an earlier failure.
    var failed by remember(bubbleUrl) { mutableStateOf(false) }
    if (bubbleUrl == null || failed) {
        AppText(
            text = alt,
            modifier = modifier
                .clip(ContinuousRoundedCornerShape(ImageBubbleRadius))
                .background(AppTheme.colors.fill.fill2)
                .padding(horizontal = 14.dp, vertical = 9.dp),
            style = AppFont.callout,
            color = AppTheme.colors.text.secondary,
        )
        return
    }
    ImStoredImage(
        url = bubbleUrl,
        contentDescription = alt,
        modifier = modifier
            .size(imageBoxSize(width, height))
            .clip(ContinuousRoundedCornerShape(ImageBubbleRadius))
            .background(AppTheme.colors.fill.fill2)
            .clickable(enabled = previewUrl != null) { previewUrl?.let(onOpen) },
        contentScale = ContentScale.Fit,
        onError = { failed = true },
    )
}

/**
 * Fits the image inside a 220 dp square without enlarging it. For 1000x500, scale = min(0.22,
 * 0.44) = 0.22, giving 220x110 dp; for 100x50, the scale 2.2 is capped at 1, giving 100x50 dp.
 */
private fun imageBoxSize(width: Int, height: Int): DpSize {
    val imageWidth = width.toFloat()
    val imageHeight = height.toFloat()
    // Zero or negative dimensions fall back to a fixed 220x160 dp box.
    if (imageWidth <= 0f || imageHeight <= 0f) {
        return DpSize(ImageBubbleMaxSide, 160.dp)
    }
    val maxSide = ImageBubbleMaxSide.value
    val scale = min(maxSide / imageWidth, maxSide / imageHeight).coerceAtMost(1f)
    // A tall, narrow 40x300 image scales to about 29x220 and is widened to 72x220;
    // ContentScale.Fit then keeps its aspect inside that box.
    return DpSize(
        width = max(ImageBubbleMinSide.value, imageWidth * scale).dp,
        height = max(1f, imageHeight * scale).dp,
    )
}
