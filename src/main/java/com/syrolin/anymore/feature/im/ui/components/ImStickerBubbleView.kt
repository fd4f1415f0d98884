/*
 * Shows a chat sticker bubble. When ImStickerUrlHelper finds a media URL, it hands off to
 * ImStickerImageView with a fixed size cap. Otherwise it shows the alt text as a rounded, tinted
 * text chip.
 */
package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.sticker_fallback

import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * This is passed as maxSize with no compactPlaceholder, so the image view gives the sticker
 * exactly this square.
 */
private val StickerBubbleMaxSize = 120.dp

@Composable
fun ImStickerBubbleView(
    staticUrl: String?,
    animatedUrl: String?,
    altText: String,
    modifier: Modifier = Modifier,
) {
    if (ImStickerUrlHelper.hasMediaUrl(staticUrl, animatedUrl)) {
        ImStickerImageView(
            staticUrl = staticUrl,
            animatedUrl = animatedUrl,
            modifier = modifier,
            maxSize = StickerBubbleMaxSize,
        )
    } else {
        // Blank alt text, including text that is only whitespace, falls back to the localized
        // sticker_fallback string.
        AppText(
            text = altText.ifBlank { stringResource(Res.string.sticker_fallback) },
            modifier = modifier
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                .background(AppTheme.colors.fill.fill2.copy(alpha = 0.85f))
                .padding(10.dp),
            style = AppFont.callout,
        )
    }
}
