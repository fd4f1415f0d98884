/*
 * Builds the right-hand sidebar of a profile banner as a full-width column of up to three cards:
 * statistics, quick actions and tips. Every value comes from Contract.State, mainly isSelf,
 * publicFileCount and three nullable stat counts, and isSelf decides which cards and rows appear.
 * Only the two action buttons call onEvent, each with one fixed Contract.Event. The private
 * StatRow, SidebarDivider and TipRow helpers draw the single rows, so nothing is remembered here
 * and the sidebar simply recomposes from state.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.action_report
import anymore.feature_profile.generated.resources.profile_copy_link
import anymore.feature_profile.generated.resources.profile_stat_files
import anymore.feature_profile.generated.resources.profile_stats_downloads
import anymore.feature_profile.generated.resources.profile_stats_transfers
import anymore.feature_profile.generated.resources.profile_stats_views
import anymore.feature_profile.generated.resources.profile_tip_follow_restricted
import anymore.feature_profile.generated.resources.profile_tip_pin
import anymore.feature_profile.generated.resources.profile_tip_share_link
import anymore.feature_profile.generated.resources.profile_tip_transfer
import anymore.feature_profile.generated.resources.profile_tip_visibility
import anymore.feature_profile.generated.resources.profile_tips_title
import anymore.feature_profile.generated.resources.sidebar_more_actions
import anymore.feature_profile.generated.resources.sidebar_stats_title

import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * The caller's modifier applies only to the outer column, which fills the width and puts 16dp
 * between cards.
 */
@Composable
internal fun ProfileBannerSidebar(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Stats panel
        ProfileBannerCard(title = stringResource(Res.string.sidebar_stats_title)) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The public file count is shown for every profile, whether the viewer owns it or
                // not.
                StatRow(stringResource(Res.string.profile_stat_files), state.publicFileCount.toString())
                // Views, downloads and transfers appear only on one's own profile, and each only
                // when non-null. For example, views=120, downloads=null and transfers=4 give the
                // rows Files, Views and Transfers, with a divider before each of the two extra
                // rows.
                if (state.isSelf) {
                    state.statsViews?.let { views ->
                        SidebarDivider()
                        StatRow(stringResource(Res.string.profile_stats_views), views.toString())
                    }
                    state.statsDownloads?.let { downloads ->
                        SidebarDivider()
                        StatRow(stringResource(Res.string.profile_stats_downloads), downloads.toString())
                    }
                    state.statsTransfers?.let { transfers ->
                        SidebarDivider()
                        StatRow(stringResource(Res.string.profile_stats_transfers), transfers.toString())
                    }
                }
            }
        }

        // Quick actions (for non-self)
        if (!state.isSelf) {
            // This card exists only when isSelf is false, so one's own profile never shows copy or
            // report actions.
            ProfileBannerCard(title = stringResource(Res.string.sidebar_more_actions)) {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // A click sends CopyProfileLink and does nothing else here; whatever handles
                    // onEvent decides the effect.
                    AppButton(
                        text = stringResource(Res.string.profile_copy_link),
                        onClick = { onEvent(Contract.Event.CopyProfileLink) },
                        modifier = Modifier.fillMaxWidth(),
                        style = AppButtonStyle.Secondary,
                        size = AppButtonSize.Small,
                    )
                    // The Destructive style sets the report button apart from the copy button, and
                    // a click sends OpenReportSheet.
                    AppButton(
                        text = stringResource(Res.string.action_report),
                        onClick = { onEvent(Contract.Event.OpenReportSheet) },
                        modifier = Modifier.fillMaxWidth(),
                        style = AppButtonStyle.Destructive,
                        size = AppButtonSize.Small,
                    )
                }
            }
        }

        // Tips
        ProfileBannerCard(title = stringResource(Res.string.profile_tips_title)) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // One's own profile gets three tips and another's gets two, and the two sets never
                // mix.
                if (state.isSelf) {
                    TipRow(stringResource(Res.string.profile_tip_pin))
                    TipRow(stringResource(Res.string.profile_tip_visibility))
                    TipRow(stringResource(Res.string.profile_tip_share_link))
                } else {
                    TipRow(stringResource(Res.string.profile_tip_transfer))
                    TipRow(stringResource(Res.string.profile_tip_follow_restricted))
                }
            }
        }
    }
}

@Composable
private fun StatRow(label: String, value: String, small: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = label,
            style = AppTheme.typography.labelMedium,
            color = AppTheme.colors.text.secondary,
        )
        AppText(
            text = value,
            style = if (small) {
                AppTheme.typography.labelMedium
            } else {
                AppTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                )
            },
        )
    }
}

@Composable
private fun SidebarDivider() {
    // Each divider gets AppSpacing.xxs above and below, which adds to the stats column's 12dp
    // spacing.
    AppDivider(modifier = Modifier.padding(vertical = AppSpacing.xxs))
}

@Composable
private fun TipRow(text: String) {
    // Top alignment keeps the check mark level with the first line when a tip wraps onto several
    // lines.
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The check mark uses the success fill colour, while the tip text uses the secondary text
        // colour.
        AppText(
            text = "✓",
            style = AppTheme.typography.labelMedium,
            color = AppTheme.colors.fill.success,
        )
        AppText(
            text = text,
            style = AppTheme.typography.labelMedium,
            color = AppTheme.colors.text.secondary,
        )
    }
}
