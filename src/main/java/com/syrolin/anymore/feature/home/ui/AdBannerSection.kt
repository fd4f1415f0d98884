/*
 * Shows the ads stored for one ad slot as a vertical list of clickable image banners.
 * AdBannerSection reads the shared AdStore slot map, asks the store to load that slot, and hands
 * each ad that has an image URL to AdBannerCard. Each card reports an impression, opens the ad on
 * tap, and may overlay a title strip and a compliance badge whose colour AdComplianceBadge picks
 * from the ad's content type.
 */
package com.syrolin.anymore.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.service.ad.AdStore
import com.syrolin.anymore.service.ad.domain.AdContentType
import com.syrolin.anymore.service.ad.domain.AdItem
import com.syrolin.anymore.service.ad.domain.AdSlotCode
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appDropShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AdBannerSection(
    modifier: Modifier = Modifier,
    slot: AdSlotCode = AdSlotCode.HomeBanner
) {
    // Collecting as state recomposes the section whenever the store publishes a new slot map, so
    // cards appear once loading finishes.
    val slots by AdStore.slots.collectAsState()
    // A missing slot counts as empty, and ads whose trimmed image URL is null are dropped because
    // a card can't be drawn without an image.
    val cards = (slots[slot] ?: emptyList())
        .mapNotNull { ad ->
            val url = ad.creative.trimmedImageUrl ?: return@mapNotNull null
            ad to url
        }

    // Keyed on slot, so the load request runs on first composition and again only when the slot
    // changes, not on every recomposition.
    LaunchedEffect(slot) {
        AdStore.loadIfNeeded(listOf(slot))
    }

    // This return comes after the effect is registered, so loading still starts while nothing is
    // shown.
    if (cards.isEmpty()) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppSpacing.lg),
        horizontalAlignment = Alignment.Start
    ) {
        cards.forEach { (ad, imageUrl) ->
            AdBannerCard(ad = ad, imageUrl = imageUrl)
        }
    }
}

/**
 * The card takes its height from the creative's aspect ratio; for example, a ratio of 2.0 makes
 * the card half as tall as it is wide.
 */
@Composable
private fun AdBannerCard(ad: AdItem, imageUrl: String, modifier: Modifier = Modifier) {
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.lg)
    // Keyed on ad.id, so a recomposition doesn't repeat the impression, but a card that leaves and
    // re-enters composition reports it again.
    LaunchedEffect(ad.id) {
        AdStore.trackImpression(ad)
    }
    // The shadow is applied before the clip so it is drawn outside the rounded shape, and the
    // click target covers the whole clipped card.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(ad.creative.aspectRatioValue)
            .appDropShadow(
                shape = shape,
                color = Color.Black.copy(alpha = 0.08f),
                blurRadius = 10.dp,
                offsetY = 4.dp
            )
            .clip(shape)
            .uiClickable { AdStore.open(ad) },
        contentAlignment = Alignment.TopStart
    ) {
        // Crop fills the box at the creative's ratio; the description falls back from the title to
        // the badge text and then to a fixed label.
        AsyncImage(
            model = imageUrl,
            contentDescription = ad.creative.trimmedTitle ?: ad.complianceBadgeText ?: "广告",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // 原生卡片（有标题）保留底部标题条；无标题的纯视觉 Banner 不叠文字。
        ad.creative.trimmedTitle?.let { title ->
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.55f))
                        )
                    )
                    .padding(horizontal = AppSpacing.md, vertical = AppSpacing.sm),
                contentAlignment = Alignment.TopStart
            ) {
                AppText(
                    text = title,
                    style = AppTheme.typography.labelLarge,
                    color = Color.White
                )
            }
        }
        // The badge appears when it is forced or the ad carries a badge, and only if badge text
        // exists; null text shows nothing.
        if (ad.shouldForceComplianceBadge || ad.badge != null) {
            ad.complianceBadgeText?.let { badge ->
                AdComplianceBadge(
                    text = badge,
                    contentType = ad.contentType,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(AppSpacing.sm)
                )
            }
        }
    }
}

@Composable
fun AdComplianceBadge(
    text: String,
    contentType: AdContentType?,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.colors
    // Commercial ads get the error fill and activity ads the warning fill, while any other or null
    // type gets a translucent primary-text colour.
    val background = when (contentType) {
        AdContentType.Commercial -> colors.fill.error.copy(alpha = 0.88f)
        AdContentType.Activity -> colors.fill.warning.copy(alpha = 0.92f)
        else -> colors.text.primary.copy(alpha = 0.55f)
    }
    AppText(
        text = text,
        modifier = modifier
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.xs))
            .background(background)
            .padding(horizontal = AppSpacing.xs, vertical = AppSpacing.xxs),
        style = AppTheme.typography.labelSmall,
        color = Color.White
    )
}
