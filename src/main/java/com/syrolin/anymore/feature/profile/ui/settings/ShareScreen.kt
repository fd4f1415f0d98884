/*
 * Renders the share preferences settings page as a stateless composable: everything it shows comes
 * from the given Contract.State, and every user action goes out as a Contract.Event through
 * onEvent. SettingsScaffold supplies the title and message area, and its dismiss callback becomes
 * a DismissMessage event. The body is a subtitle followed by one card that holds the cover-traffic
 * toggle and, in some states, a VIP-only hint.
 */
package com.syrolin.anymore.feature.profile.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.share_cover_traffic
import anymore.feature_profile.generated.resources.share_cover_traffic_hint
import anymore.feature_profile.generated.resources.share_prefs_subtitle
import anymore.feature_profile.generated.resources.share_prefs_title
import anymore.feature_profile.generated.resources.share_vip_only

import com.syrolin.anymore.ui.component.AppSettingsSectionCard
import com.syrolin.anymore.ui.component.AppSettingsToggleRow
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * The toggle is not disabled when shareCoverTrafficAvailable is false, so every flip is still sent
 * as ShareCoverTrafficChange and this screen does nothing to gate it.
 */
@Composable
internal fun SharePreferencesScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    val colors = AppTheme.colors

    SettingsScaffold(
        state = state,
        title = stringResource(Res.string.share_prefs_title),
        onDismissMessage = { onEvent(Contract.Event.DismissMessage) },
    ) {
        // Spacing applies only between the subtitle and the card, so the hint's own padding sets
        // its gap inside the card.
        Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.base)) {
            AppText(
                text = stringResource(Res.string.share_prefs_subtitle),
                style = AppTheme.typography.bodyMedium,
                color = colors.text.secondary,
            )
            AppSettingsSectionCard {
                // checked is read straight from state with no local copy, so the row reflects
                // whatever state comes back after the event is handled.
                AppSettingsToggleRow(
                    title = stringResource(Res.string.share_cover_traffic),
                    checked = state.shareCoverTraffic,
                    onCheckedChange = { onEvent(Contract.Event.ShareCoverTrafficChange(it)) },
                    subtitle = stringResource(Res.string.share_cover_traffic_hint),
                )
                // Hint shown only when the feature is locked and not already enabled
                if (!state.shareCoverTrafficAvailable && !state.shareCoverTraffic) {
                    // For example, with shareCoverTrafficAvailable false and shareCoverTraffic
                    // true, the hint stays hidden. Its start padding lines it up with the base
                    // spacing and its bottom padding separates it from the card edge.
                    AppText(
                        text = stringResource(Res.string.share_vip_only),
                        style = AppTheme.typography.bodySmall,
                        color = colors.theme.primary,
                        modifier = Modifier.padding(
                            start = AppSpacing.base,
                            end = 0.dp,
                            top = 0.dp,
                            bottom = AppSpacing.sm,
                        ),
                    )
                }
            }
        }
    }
}
