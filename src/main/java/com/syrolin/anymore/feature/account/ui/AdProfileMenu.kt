/*
 * Builds the profile screen's service menu by merging fixed menu entries with ads from AdStore's
 * ProfileMenu slot, and draws each ad as a settings row. rememberProfileServiceRows collects the
 * slot map as Compose state, asks AdStore to load that slot, and rebuilds the merged list whenever
 * the base items or slots change. AdProfileMenuRow records an impression and opens the ad on
 * click. It shows a remote icon that falls back to a built-in icon, plus optional compliance and
 * decorative badges in the trailing area.
 */
package com.syrolin.anymore.feature.account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syrolin.anymore.service.ad.AdStore
import com.syrolin.anymore.service.ad.domain.AdContentType
import com.syrolin.anymore.service.ad.domain.AdItem
import com.syrolin.anymore.service.ad.domain.AdSlotCode
import com.syrolin.anymore.ui.component.AppSettingsRow
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource

@Composable
internal fun rememberProfileServiceRows(baseItems: List<ProfileSectionSpec>): List<ProfileServiceRow> {
    val slots by AdStore.slots.collectAsState()
    // Keyed on Unit, so the load request is issued once while this composable stays in
    // composition; any loaded ads arrive later through the collected slots state.
    LaunchedEffect(Unit) {
        AdStore.loadIfNeeded(listOf(AdSlotCode.ProfileMenu))
    }
    // Keyed on both inputs, so a new slots emission or a changed base list rebuilds the rows, and
    // other recompositions reuse the cached list.
    return remember(baseItems, slots) {
        val rows =
            baseItems
                .map { ProfileServiceRow.Menu(it) as ProfileServiceRow }
                .toMutableList()
        // Ads with an empty label are dropped, and the rest are sorted ascending by menuPosition.
        // Each insert then lands at its final index, and the stable sort keeps slot order for
        // equal positions.
        val ads =
            slots[AdSlotCode.ProfileMenu].orEmpty()
                .filter { it.menuLabel.isNotEmpty() }
                .sortedWith(compareBy { it.menuPosition })
        ads.forEach { item ->
            val insertAt = item.menuPosition.coerceIn(0, rows.size)
            rows.add(insertAt, ProfileServiceRow.Ad(item))
        }
        rows
    }
}

@Composable
fun AdProfileMenuRow(item: AdItem) {
    // Keyed on item.id, so a recomposition with the same ad does not record another impression,
    // but a different id does.
    LaunchedEffect(item.id) { AdStore.trackImpression(item) }
    val colors = AppTheme.colors
    AppSettingsRow(
        title = item.menuLabel,
        onClick = { AdStore.open(item) },
        leading = {
            val iconUrl = item.creative.trimmedIconUrl
            var iconLoadFailed by remember(iconUrl) { mutableStateOf(false) }
            val showRemoteIcon = iconUrl != null && !iconLoadFailed
            if (showRemoteIcon) {
                // The failure flag is remembered per URL. onError flips it and swaps in the
                // default icon on the next recomposition, and a new URL gets a fresh attempt.
                AsyncImage(
                    model = iconUrl,
                    contentDescription = null,
                    onError = { iconLoadFailed = true },
                    contentScale = ContentScale.Crop,
                    modifier =
                        Modifier
                            .size(29.dp)
                            .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm)),
                )
            } else {
                AdProfileMenuDefaultIcon()
            }
        },
        trailing = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The compliance badge needs both the force flag and non-null text.
                if (item.shouldForceComplianceBadge) {
                    item.complianceBadgeText?.let { badge ->
                        AdMenuComplianceBadge(
                            text = badge,
                            contentType = item.contentType,
                        )
                    }
                }
                // An empty decorative badge is skipped; otherwise it is drawn as a white-on-error
                // pill.
                if (item.decorativeBadge.isNotEmpty()) {
                    AppText(
                        text = item.decorativeBadge,
                        modifier =
                            Modifier
                                .padding(start = AppSpacing.xs)
                                .clip(CircleShape)
                                .background(colors.fill.error)
                                .padding(horizontal = AppSpacing.xs, vertical = AppSpacing.xxs),
                        style = AppTheme.typography.labelSmall,
                        color = Color.White,
                    )
                }
            }
        },
    )
}

/** 远程 icon_url 无效或未配置时使用。 */
@Composable
private fun AdProfileMenuDefaultIcon() {
    // Uses the same 29dp size and corner shape as the remote icon, so rows line up whichever icon
    // is shown.
    Box(
        modifier =
            Modifier
                .size(29.dp)
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                .background(AppTheme.colors.interactive.primary),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(AppIcons.Symbol.squareGrid2x2Fill),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Color.White),
            modifier = Modifier.size(15.dp),
        )
    }
}

@Composable
private fun AdMenuComplianceBadge(
    text: String,
    contentType: AdContentType?,
) {
    val colors = AppTheme.colors
    val background =
        when (contentType) {
            // Commercial ads get the error fill and Activity ads the warning fill. A null or any
            // other type falls back to translucent primary text colour.
            AdContentType.Commercial -> colors.fill.error.copy(alpha = 0.88f)
            AdContentType.Activity -> colors.fill.warning.copy(alpha = 0.92f)
            else -> colors.text.primary.copy(alpha = 0.55f)
        }
    AppText(
        text = text,
        modifier =
            Modifier
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.xs))
                .background(background)
                .padding(horizontal = AppSpacing.xs, vertical = AppSpacing.xxs),
        style = AppTheme.typography.labelSmall,
        color = Color.White,
    )
}
