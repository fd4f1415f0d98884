package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.traffic_collapse
import anymore.feature_vip.generated.resources.traffic_expand
import anymore.feature_vip.generated.resources.traffic_tier_active
import anymore.feature_vip.generated.resources.traffic_tier_discount
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * This colour is used for the active tier's text and, at 6% alpha, for its row background.
 */
private val TrafficBlue = Color(0xFF0A5D80)

// ---------------------------------------------------------------------------
// 流量档位折叠条

@Composable
private fun TrafficTierBanner(
    state: Contract.State,
    onToggleExpanded: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // 当前匹配档位；无匹配时退回第一个档位
    val active = TrafficPurchaseLogic.activeTier(state) ?: state.trafficTiers.firstOrNull()
    val topShape = ContinuousRoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    val bottomShape = ContinuousRoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // When collapsed, the header rounds all four corners. When expanded, it rounds only the top
    // corners so it joins the tier list below, which rounds only its bottom corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(if (!state.trafficTiersExpanded) ContinuousRoundedCornerShape(8.dp) else topShape)
            .background(AppTheme.colors.fill.fill2)
            .clickable(onClick = onToggleExpanded)
            .padding(horizontal = AppSpacing.inset, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(Res.string.traffic_tier_discount),
            modifier = Modifier
                .clip(ContinuousRoundedCornerShape(6.dp))
                .background(Color(0xFFFF9500))
                .padding(horizontal = 7.dp, vertical = 3.dp),
            style = AppTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
            color = Color.White,
        )
        // The weight(1f) gives this text all the leftover width and ellipsizes it on one line, so
        // the badge and toggle texts stay fully visible. With an empty tier list, both format
        // arguments are empty strings.
        AppText(
            text = stringResource(Res.string.traffic_tier_active, active?.label ?: "", active?.discountLabel ?: ""),
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        AppText(
            text = if (state.trafficTiersExpanded) "▲" else "▼",
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.secondary,
        )
        AppText(
            text = stringResource(if (state.trafficTiersExpanded) Res.string.traffic_collapse else Res.string.traffic_expand),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.secondary,
        )
    }

    // The tier list is composed only while expanded. Collapsing removes it rather than hiding it.
    if (state.trafficTiersExpanded) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(bottomShape)
                .background(AppTheme.colors.fill.fill1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
        state.trafficTiers.forEachIndexed { i, tier ->
            val isActive = active != null && tier.minGb == active.minGb
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (isActive) TrafficBlue.copy(alpha = 0.06f) else Color.Transparent
                    )
                    .padding(horizontal = AppSpacing.inset, vertical = AppSpacing.sm),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                AppText(
                    text      = tier.label,
                    style     = AppTheme.typography.bodySmall.copy(
                        fontWeight = if (isActive) FontWeight.SemiBold else FontWeight.Normal,
                    ),
                    color     = if (isActive) TrafficBlue else AppTheme.colors.text.primary,
                )
                AppText(
                    text      = tier.discountLabel,
                    style     = AppTheme.typography.bodySmall.copy(
                        fontWeight = if (isActive) FontWeight.SemiBold else FontWeight.Normal,
                    ),
                    color     = if (isActive) TrafficBlue else AppTheme.colors.text.secondary,
                )
            }
            // Dividers go only between rows, never after the last one, so the rounded bottom edge
            // has no line under it.
            if (i < state.trafficTiers.lastIndex) {
                AppDivider(modifier = Modifier.padding(horizontal = AppSpacing.inset))
            }
        }
    }
    }
    }
}
