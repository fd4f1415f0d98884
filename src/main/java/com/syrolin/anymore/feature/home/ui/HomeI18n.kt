/*
 * Turns TrafficDisplay values and membership day counts into localized text through Compose
 * resource strings, so each function must run inside a composable. A "-" extraDisplay
 * short-circuits both traffic formatters to a bare dash before any resource lookup, and
 * hasMonthlyQuota then picks between the quota template and the extra-only template.
 */
package com.syrolin.anymore.feature.home.ui

import androidx.compose.runtime.Composable
import anymore.feature_home.generated.resources.Res
import anymore.feature_home.generated.resources.membership_expires_in_days
import anymore.feature_home.generated.resources.membership_permanent
import anymore.feature_home.generated.resources.traffic_footer_extra_permanent
import anymore.feature_home.generated.resources.traffic_footer_usage
import anymore.feature_home.generated.resources.traffic_meta_extra_only
import anymore.feature_home.generated.resources.traffic_meta_with_quota
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun formatTrafficMetaDisplay(display: TrafficDisplay): String =
    when {
        display.extraDisplay == "-" -> "-"
        // The quota template gets two arguments in this order, extra first and monthly remaining
        // second.
        display.hasMonthlyQuota -> stringResource(Res.string.traffic_meta_with_quota, display.extraDisplay, display.monthlyRemainingDisplay)
        else -> stringResource(Res.string.traffic_meta_extra_only, display.extraDisplay)
    }

@Composable
internal fun formatTrafficFooterDisplay(display: TrafficDisplay): String =
    when {
        display.extraDisplay == "-" -> "-"
        // Usage percent appears only when there is a monthly quota; otherwise a fixed string with
        // no arguments is used.
        display.hasMonthlyQuota -> stringResource(Res.string.traffic_footer_usage, display.usagePercent)
        else -> stringResource(Res.string.traffic_footer_extra_permanent)
    }

@Composable
internal fun formatMembershipExpireText(daysRemaining: Int?): String =
    when {
        daysRemaining == null -> stringResource(Res.string.membership_permanent)
        // Only positive counts show an expiry; 0 or -2 fall through to the permanent text, the
        // same as null.
        daysRemaining > 0 -> stringResource(Res.string.membership_expires_in_days, daysRemaining)
        else -> stringResource(Res.string.membership_permanent)
    }
