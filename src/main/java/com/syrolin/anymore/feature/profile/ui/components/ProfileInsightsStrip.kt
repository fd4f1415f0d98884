/*
 * Renders a profile's statistics and the public-files heading from shared theme tokens.
 * ProfileInsightsStrip reads view, download and transfer counts from Contract.State and lays out a
 * titled row of metric cards for them. ProfilePublicFilesHeader places the section title beside a
 * ProfileCountBadge when there is a positive total.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.profile_stats_days
import anymore.feature_profile.generated.resources.profile_stats_downloads
import anymore.feature_profile.generated.resources.profile_stats_transfers
import anymore.feature_profile.generated.resources.profile_stats_views
import anymore.feature_profile.generated.resources.public_files_section
import anymore.feature_profile.generated.resources.sidebar_stats_title
import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.ui.component.AppMetricCard
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

@Composable
fun ProfileInsightsStrip(state: Contract.State, modifier: Modifier = Modifier) {
    // The strip renders nothing unless isSelf is true and at least one metric is non-null; a self
    // profile with only statsViews = 5 still shows, with a single card.
    if (!state.isSelf ||
        (state.statsViews == null && state.statsDownloads == null && state.statsTransfers == null)
    ) return
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(AppSpacing.md)) {
        AppText(stringResource(Res.string.sidebar_stats_title), style = AppTheme.typography.titleMedium)
        // statsDays fills the format argument of profile_stats_days and is shown whichever metrics
        // are present.
        AppText(
            stringResource(Res.string.profile_stats_days, state.statsDays),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.secondary,
        )
        // Each present card gets weight 1f, so the cards share the row width evenly: two cards
        // take half each and three take a third each. Null metrics are skipped rather than shown
        // as zero.
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm), verticalAlignment = Alignment.Top) {
            state.statsViews?.let { AppMetricCard(it.toString(), stringResource(Res.string.profile_stats_views), modifier = Modifier.weight(1f)) }
            state.statsDownloads?.let { AppMetricCard(it.toString(), stringResource(Res.string.profile_stats_downloads), modifier = Modifier.weight(1f)) }
            state.statsTransfers?.let { AppMetricCard(it.toString(), stringResource(Res.string.profile_stats_transfers), modifier = Modifier.weight(1f)) }
        }
    }
}

@Composable
fun ProfileCountBadge(count: Int) {
    // The text sits on the primary color at 12% alpha, so the count reads as a tinted chip in the
    // primary color.
    AppText(
        text = count.toString(),
        modifier = Modifier
            .clip(ContinuousRoundedCornerShape(999.dp))
            .background(AppTheme.colors.theme.primary.copy(alpha = 0.12f))
            .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xxs),
        style = AppTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
        color = AppTheme.colors.theme.primary,
    )
}

@Composable
fun ProfilePublicFilesHeader(total: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(Res.string.public_files_section),
            style = AppTheme.typography.titleMedium,
        )
        // A total of zero or below hides the badge, leaving the title alone.
        if (total > 0) {
            ProfileCountBadge(count = total)
        }
    }
}
