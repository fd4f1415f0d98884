/*
 * Shows a full-screen popup ad for the AppPopup slot above the main screen. AdPopupOverlay
 * collects the ad slots, the dismissed popup keys and the update-prompt visibility. It waits 1.2
 * s, then picks the slot's first item if it is not dismissed and has an image, title or body, and
 * otherwise draws nothing. A shown item gets an impression tracked, and a close button that
 * appears after the creative's delay and calls AdStore.dismissPopup. AdPopupCard lays out the
 * image, badge, text and action button, both of which call AdStore.open, and AdPopupBadge picks
 * the badge colour from the content type.
 */
package com.syrolin.anymore.feature.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil3.compose.AsyncImage
import com.syrolin.anymore.feature.home.ClientReleasePromptGate
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.service.ad.AdStore
import com.syrolin.anymore.service.ad.domain.AdContentType
import com.syrolin.anymore.service.ad.domain.AdItem
import com.syrolin.anymore.service.ad.domain.AdSlotCode
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppGradient
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import kotlinx.coroutines.delay

/**
 * 全屏遮罩 + 居中卡片。
 */
@Composable
fun AdPopupOverlay(modifier: Modifier = Modifier) {
    // These three states are the keys of the selection below, so a change in any of them picks the
    // item again.
    val slots by AdStore.slots.collectAsState()
    val dismissed by AdStore.dismissedPopupKeys.collectAsState()
    val updatePromptOpen by ClientReleasePromptGate.visible.collectAsState()

    // Both flags live only while the overlay is in composition; closeVisible is written by the
    // effect below and read by the close button.
    var delayMet by remember { mutableStateOf(false) }
    var closeVisible by remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once each time the overlay enters composition, and the load is
    // requested before the wait starts. Even with ads already cached, nothing shows before 1,200
    // ms.
    LaunchedEffect(Unit) {
        AdStore.loadIfNeeded(listOf(AdSlotCode.AppPopup))
        delay(1_200)
        delayMet = true
    }

    val item =
        remember(slots, dismissed, delayMet, updatePromptOpen) {
            // While the update prompt is open no ad is chosen, so that prompt wins; once it closes
            // the same item can show again if it still qualifies.
            if (!delayMet || updatePromptOpen) return@remember null
            // Only the first item of the slot is checked; if it is dismissed or empty, later items
            // are not tried.
            slots[AdSlotCode.AppPopup]
                ?.firstOrNull()
                ?.takeIf { e ->
                    val k = "${e.slotCode}-${e.campaignId}"
                    if (k in dismissed) return@takeIf false
                    // An item with no image, title or body has nothing to draw and is skipped.
                    e.creative.trimmedImageUrl != null ||
                        e.creative.trimmedTitle != null ||
                        e.creative.trimmedBody != null
                }
        }

    // Returning early composes nothing, not even the dim backdrop.
    val current = item ?: return

    // The high z-index keeps the backdrop and card above sibling content, and the 45% black fill
    // dims what lies beneath.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .zIndex(800f)
                .background(Color.Black.copy(alpha = 0.45f)),
        contentAlignment = Alignment.Center,
    ) {
        // 可关闭时，关闭按钮在 closeDelaySec 秒后才显示
        LaunchedEffect(current.id) {
            AdStore.trackImpression(current)
            // The flag is remembered outside this effect, so it must be reset here, or a close
            // button left visible by the previous item would show at once for the next.
            closeVisible = false
            if (!current.closable) return@LaunchedEffect
            val delaySec = current.creative.closeDelaySec
            // Zero or negative shows the button at once; for example, 3 waits 3,000 ms.
            if (delaySec <= 0) {
                closeVisible = true
                return@LaunchedEffect
            }
            delay(delaySec * 1_000L)
            closeVisible = true
        }
        Column(
            modifier =
                Modifier
                    .padding(horizontal = AppSpacing.lg)
                    .widthIn(max = 400.dp)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AdPopupCard(
                item = current,
            )
            // Non-closable items never get a close button, since the effect leaves closeVisible
            // false for them.
            if (current.closable && closeVisible) {
                Spacer(Modifier.height(AppSpacing.lg))
                Box(
                    modifier =
                        Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .background(AppTheme.colors.text.primary.copy(alpha = 0.45f))
                            .uiClickable(onClick = { AdStore.dismissPopup(current, true) }),
                    contentAlignment = Alignment.Center,
                ) {
                    AppText(
                        text = "✕",
                        style = AppTheme.typography.titleMedium,
                        color = Color.White,
                    )
                }
            }
        }
    }
}

/**
 * Draws one ad as a rounded card: an optional square image with a badge over it, then the title,
 * body and a full-width action button.
 */
@Composable
private fun AdPopupCard(
    item: AdItem,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.xl)
    val imgUrl = item.creative.trimmedImageUrl
    val hasTextBlock = item.creative.trimmedTitle != null || item.creative.trimmedBody != null

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(colors.screen.card),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box lets the badge overlay the image's top-start corner; with no image, the badge
        // sits alone at the top of the card.
        Box(contentAlignment = Alignment.TopStart) {
            if (imgUrl != null) {
                AsyncImage(
                    model = imgUrl,
                    contentDescription = item.creative.trimmedTitle,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .uiClickable(onClick = { AdStore.open(item) }),
                    contentScale = ContentScale.FillWidth,
                )
            }
            // The badge needs a forced compliance flag or an item badge, and still shows only when
            // complianceBadgeText is non-null.
            if (item.shouldForceComplianceBadge || item.badge != null) {
                item.complianceBadgeText?.let { text ->
                    AdPopupBadge(
                        text = text,
                        type = item.contentType,
                        modifier = Modifier.align(Alignment.TopStart).padding(AppSpacing.sm),
                    )
                }
            }
        }
        // With a title or body the top padding is base, otherwise md, which separates the button
        // from the image.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.base)
                    .padding(
                        top = if (hasTextBlock) AppSpacing.base else AppSpacing.md,
                        bottom = AppSpacing.base,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each text block is followed by a small spacer, so the button keeps a gap below
            // whichever text is present.
            item.creative.trimmedTitle?.let { title ->
                AppText(
                    text = title,
                    style = AppTheme.typography.titleMedium,
                    color = colors.text.primary,
                )
                Spacer(Modifier.height(AppSpacing.sm))
            }
            item.creative.trimmedBody?.let { body ->
                AppText(
                    text = body,
                    style = AppTheme.typography.bodySmall,
                    color = colors.text.secondary,
                )
                Spacer(Modifier.height(AppSpacing.sm))
            }
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(ContinuousRoundedCornerShape(AppTheme.radius.lg))
                        .background(AppGradient.primary)
                        .uiClickable(onClick = { AdStore.open(item) })
                        .padding(vertical = AppSpacing.sm),
                contentAlignment = Alignment.Center,
            ) {
                // The label comes from resolvedButtonText and is never empty-checked here.
                AppText(
                    text = item.creative.resolvedButtonText,
                    style = AppTheme.typography.bodyMedium,
                    color = Color.White,
                )
            }
        }
    }
}

/**
 * Colours the badge by content type: Commercial uses the error fill at 0.88 alpha, Activity the
 * warning fill at 0.92, and any other type, including null, primary text at 0.55, always with
 * white label text.
 */
@Composable
private fun AdPopupBadge(
    text: String,
    type: AdContentType?,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val bg =
        when (type) {
            AdContentType.Commercial -> colors.fill.error.copy(alpha = 0.88f)
            AdContentType.Activity -> colors.fill.warning.copy(alpha = 0.92f)
            else -> colors.text.primary.copy(alpha = 0.55f)
        }
    AppText(
        text = text,
        modifier =
            modifier
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.xs))
                .background(bg)
                .padding(horizontal = AppSpacing.xs, vertical = AppSpacing.xxs),
        style = AppTheme.typography.labelSmall,
        color = Color.White,
    )
}
