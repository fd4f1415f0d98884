/*
 * Maps the type codes of traffic log entries, and their balance types, to localized display
 * labels. Each function matches the exact string, resolves a string resource for a known code and
 * otherwise returns the input unchanged. Unknown codes therefore show as raw text instead of
 * failing. Both functions are composable because stringResource reads resources from composition,
 * so they can only be called from composable code.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.runtime.Composable

import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.traffic_balance_extra
import anymore.feature_vip.generated.resources.traffic_balance_monthly
import anymore.feature_vip.generated.resources.traffic_balance_voucher
import anymore.feature_vip.generated.resources.traffic_log_admin
import anymore.feature_vip.generated.resources.traffic_log_checkin
import anymore.feature_vip.generated.resources.traffic_log_download
import anymore.feature_vip.generated.resources.traffic_log_gift
import anymore.feature_vip.generated.resources.traffic_log_preview
import anymore.feature_vip.generated.resources.traffic_log_purchase
import anymore.feature_vip.generated.resources.traffic_log_purchase_refund
import anymore.feature_vip.generated.resources.traffic_log_reward
import anymore.feature_vip.generated.resources.traffic_log_transfer
import anymore.feature_vip.generated.resources.traffic_log_voucher_expire
import anymore.feature_vip.generated.resources.traffic_log_voucher_grant

import org.jetbrains.compose.resources.stringResource

/**
 * Eleven codes have labels. Matching is case-sensitive, so "Preview" falls through to the else
 * branch and is shown exactly as "Preview".
 */
@Composable
internal fun trafficLogTypeLabel(type: String): String = when (type) {
    "preview" -> stringResource(Res.string.traffic_log_preview)
    "download" -> stringResource(Res.string.traffic_log_download)
    "reward" -> stringResource(Res.string.traffic_log_reward)
    "checkin" -> stringResource(Res.string.traffic_log_checkin)
    "purchase" -> stringResource(Res.string.traffic_log_purchase)
    "voucher_grant" -> stringResource(Res.string.traffic_log_voucher_grant)
    "voucher_expire" -> stringResource(Res.string.traffic_log_voucher_expire)
    "gift" -> stringResource(Res.string.traffic_log_gift)
    "admin" -> stringResource(Res.string.traffic_log_admin)
    "transfer" -> stringResource(Res.string.traffic_log_transfer)
    "purchase_refund" -> stringResource(Res.string.traffic_log_purchase_refund)
    else -> type
}

/**
 * Labels the monthly, voucher and extra balances. Any other value, including an empty string, is
 * returned as given.
 */
@Composable
internal fun trafficLogBalanceTypeLabel(balanceType: String): String = when (balanceType) {
    "monthly" -> stringResource(Res.string.traffic_balance_monthly)
    "voucher" -> stringResource(Res.string.traffic_balance_voucher)
    "extra" -> stringResource(Res.string.traffic_balance_extra)
    else -> balanceType
}
