/*
 * Builds the traffic history screen from a read-only Contract.State: a header with a back action,
 * an optional balance overview card, an optional grid of the user's vouchers, the shared
 * TrafficVoucherSection, and a paged list of log rows. User actions and page requests leave only
 * through onEvent, so every change to what is shown must arrive as a new state. Pagination is
 * driven by a LaunchedEffect that watches the caller's ScrollState and sends LoadMoreTrafficLogs
 * when the view nears the bottom. Voucher status strings are turned into labels and colors by two
 * helpers, and unknown statuses fall back to the raw text and a neutral color.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.my_traffic_vouchers
import anymore.feature_vip.generated.resources.traffic_back_to_purchase
import anymore.feature_vip.generated.resources.traffic_download_available
import anymore.feature_vip.generated.resources.traffic_download_available_sub
import anymore.feature_vip.generated.resources.traffic_extra
import anymore.feature_vip.generated.resources.traffic_extra_badge
import anymore.feature_vip.generated.resources.traffic_logs_empty
import anymore.feature_vip.generated.resources.traffic_logs_title
import anymore.feature_vip.generated.resources.traffic_logs_voucher_available
import anymore.feature_vip.generated.resources.traffic_logs_voucher_expires_at
import anymore.feature_vip.generated.resources.traffic_logs_voucher_expires_info
import anymore.feature_vip.generated.resources.traffic_logs_voucher_hint
import anymore.feature_vip.generated.resources.traffic_logs_voucher_remaining
import anymore.feature_vip.generated.resources.traffic_logs_voucher_status_active
import anymore.feature_vip.generated.resources.traffic_logs_voucher_status_expired
import anymore.feature_vip.generated.resources.traffic_logs_voucher_status_revoked
import anymore.feature_vip.generated.resources.traffic_logs_voucher_status_used
import anymore.feature_vip.generated.resources.traffic_no_quota_hint
import anymore.feature_vip.generated.resources.traffic_permanent_tip
import anymore.feature_vip.generated.resources.traffic_quota
import anymore.feature_vip.generated.resources.traffic_quota_badge
import anymore.feature_vip.generated.resources.traffic_quota_remaining_of
import anymore.feature_vip.generated.resources.traffic_used_percent_reset
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import org.jetbrains.compose.resources.stringResource

/**
 * Fixed accent colors used across the screen; being constants rather than AppTheme values, they
 * stay the same whatever theme is active.
 */
private val TrafficBlue = androidx.compose.ui.graphics.Color(0xFF0A5D80)
private val MembershipTeal = androidx.compose.ui.graphics.Color(0xFF0B6D8F)
private val MembershipAmber = androidx.compose.ui.graphics.Color(0xFF8A5A0E)
private val WalletGreen = androidx.compose.ui.graphics.Color(0xFF0E6F4D)

/**
 * Top-level screen content; it owns no scroll container itself, so the caller must attach the same
 * scrollState to a scrolling parent for the load-more logic below to see real positions.
 */
@Composable
fun TrafficLogsContent(
    state: Contract.State,
    scrollState: ScrollState,
    onEvent: (Contract.Event) -> Unit,
) {
    // Every key restarts the effect, cancelling the old collector; when a page arrives,
    // trafficLogs.size and the loading flags change, so a fresh collector re-checks the
    // near-bottom condition against the new content height.
    LaunchedEffect(
        scrollState,
        state.trafficLogsHasMore,
        state.trafficLogsLoadingMore,
        state.isLoadingTrafficLogs,
        state.trafficLogs.size,
    ) {
        // While a load is running, or when no more pages exist, the effect ends at once; this
        // stops duplicate requests, and the flag flipping back to false restarts the effect so
        // collection resumes.
        if (!state.trafficLogsHasMore || state.trafficLogsLoadingMore || state.isLoadingTrafficLogs) return@LaunchedEffect
        // With no rows yet, paging is not started here; that state shows the full-height spinner
        // or the empty text instead.
        if (state.trafficLogs.isEmpty()) return@LaunchedEffect
        // Request the next page once the scroll position is within 240px of the bottom.
        snapshotFlow {
            val max = scrollState.maxValue
            // maxValue of 0 means the content fits on screen with nothing to scroll, so it counts
            // as being at the bottom; a short first page therefore still asks for the next one.
            if (max <= 0) return@snapshotFlow true
            // Example: maxValue 1000 gives a threshold of 760, so value 760 yields true and 759
            // yields false; both values are scroll pixels, not dp.
            scrollState.value >= max - 240
        }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                // distinctUntilChanged then filter emit only on a false-to-true change, so staying
                // at the bottom sends one request, not one per frame; the resulting state change
                // then restarts the effect, which returns early while loading.
                onEvent(Contract.Event.LoadMoreTrafficLogs)
            }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Header row: the back control on the left and the title taking the remaining width
        // through weight(1f).
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // clickable comes before padding, so the 4dp vertical padding lies inside the tappable
            // area and enlarges the touch target around the arrow and label.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
                modifier = Modifier
                    .clickable { onEvent(Contract.Event.BackToTrafficPurchase) }
                    .padding(vertical = 4.dp),
            ) {
                AppText(
                    text = "‹",
                    style = AppTheme.typography.bodyMedium.copy(
                        fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                    ),
                    color = TrafficBlue,
                )
                AppText(
                    text = stringResource(Res.string.traffic_back_to_purchase),
                    style = AppTheme.typography.bodyMedium.copy(
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                    ),
                    color = TrafficBlue,
                )
            }
            AppText(
                text = stringResource(Res.string.traffic_logs_title),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.titleMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
                color = AppTheme.colors.text.primary,
            )
        }

        // The overview card appears only when a balance is present; a null balance hides it
        // entirely.
        state.trafficBalance?.let { TrafficLogsOverviewCard(it) }
        // The voucher grid is skipped for an empty list, but it still receives a possibly null
        // balance, which it handles by hiding the available-balance column.
        if (state.trafficVouchers.isNotEmpty()) {
            TrafficLogsVoucherSection(state.trafficBalance, state.trafficVouchers)
        }
        // Rendered on every state regardless of logs or balance, and given the whole state plus
        // onEvent.
        TrafficVoucherSection(state, onEvent)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(ContinuousRoundedCornerShape(12.dp))
                .background(AppTheme.colors.fill.fill1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Branch order matters: the large spinner shows only on a load with no rows, so a
            // reload while rows exist keeps the current rows visible instead of blanking the list.
            when {
                state.isLoadingTrafficLogs && state.trafficLogs.isEmpty() -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppCircularProgress()
                    }
                }
                // Reached only when not loading and there are no rows, so the empty message never
                // flashes during the first load.
                state.trafficLogs.isEmpty() -> {
                    AppText(
                        text = stringResource(Res.string.traffic_logs_empty),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 48.dp),
                        style = AppTheme.typography.bodyMedium,
                        color = AppTheme.colors.text.secondary,
                    )
                }
                else -> {
                    // Rows sit in a plain Column, so every loaded row is composed at once and
                    // scrolling comes from the outer scrollState; dividers go only between rows,
                    // so 3 rows get 2 dividers, each indented 14dp.
                    state.trafficLogs.forEachIndexed { index, item ->
                        TrafficLogRow(item)
                        if (index < state.trafficLogs.lastIndex) {
                            AppDivider(modifier = Modifier.padding(start = 14.dp))
                        }
                    }
                    // Footer spinner for the next page, shown below the existing rows so they stay
                    // in place while loading more.
                    if (state.trafficLogsLoadingMore) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            AppCircularProgress(modifier = Modifier.size(20.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Card listing the user's vouchers: a title row with the total available voucher balance and its
 * expiry, a two-column grid of voucher cards, and a hint line.
 */
@Composable
private fun TrafficLogsVoucherSection(
    balance: Contract.TrafficBalanceUi?,
    vouchers: List<Contract.TrafficVoucherItemUi>,
) {
    // One shape instance feeds both clip and border so the outline follows the clipped corners
    // exactly.
    val shape = ContinuousRoundedCornerShape(12.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppTheme.colors.fill.fill1)
            .border(
                width = 1.dp,
                color = AppTheme.colors.border.default.copy(alpha = 0.35f),
                shape = shape,
            )
            .padding(AppSpacing.base),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            AppText(
                text = stringResource(Res.string.my_traffic_vouchers),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.bodyMedium.copy(
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                ),
            )

            // The balance column shows only when the balance exists and voucherAvailable is above
            // zero; a zero or negative amount hides it as if the balance were null.
            val voucherAvailableBalance = balance?.takeIf { it.voucherAvailable > 0L }
            if (voucherAvailableBalance != null) {
                Column(
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Top,
                ) {
                    AppText(
                        text = stringResource(
                            Res.string.traffic_logs_voucher_available,
                            voucherAvailableBalance.voucherAvailableDisplay,
                        ),
                        style = AppTheme.typography.bodySmall,
                        color = WalletGreen,
                    )
                    // Expiry is shown only for a positive timestamp, so 0 marks no expiry; the
                    // value is formatted by formatTrafficVoucherExpiresAt before insertion into
                    // the string.
                    if (voucherAvailableBalance.voucherExpiresAt > 0L) {
                        AppText(
                            text = stringResource(
                                Res.string.traffic_logs_voucher_expires_info,
                                formatTrafficVoucherExpiresAt(voucherAvailableBalance.voucherExpiresAt),
                            ),
                            style = AppTheme.typography.bodySmall,
                            color = AppTheme.colors.text.secondary,
                        )
                    }
                }
            }
        }

        // chunked(2) builds rows of two; for example 5 vouchers give rows of 2, 2 and 1, each card
        // taking weight 1f within its row.
        vouchers.chunked(2).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                row.forEach { voucher ->
                    TrafficLogsVoucherCard(
                        voucher = voucher,
                        modifier = Modifier.weight(1f),
                    )
                }
                // An odd last row gets an empty weighted Box, so the single card keeps half width
                // and lines up with the cards above instead of stretching across the row.
                if (row.size == 1) {
                    Box(modifier = Modifier.weight(1f))
                }
            }
        }

        AppText(
            text = stringResource(Res.string.traffic_logs_voucher_hint),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.secondary,
        )
    }
}

/**
 * Single voucher tile showing remaining amount, a status pill, remaining-of-total text and expiry,
 * dimmed when the voucher is not usable.
 */
@Composable
private fun TrafficLogsVoucherCard(
    voucher: Contract.TrafficVoucherItemUi,
    modifier: Modifier = Modifier,
) {
    val statusLabel = trafficVoucherStatusLabel(voucher.status)
    val statusColor = trafficVoucherStatusColor(voucher.status)
    val shape = ContinuousRoundedCornerShape(8.dp)
    // Usable vouchers get a soft green-to-teal tint; others use the neutral fill gradient and are
    // also faded to 60% alpha below.
    val backgroundBrush = if (voucher.usable) {
        Brush.linearGradient(
            listOf(
                WalletGreen.copy(alpha = 0.12f),
                MembershipTeal.copy(alpha = 0.1f),
            ),
        )
    } else {
        Brush.linearGradient(
            listOf(
                AppTheme.colors.fill.fill2,
                AppTheme.colors.fill.fill1,
            ),
        )
    }

    // The caller's modifier comes first so the weight it sets controls the width inside the grid
    // row; alpha wraps everything after it, so text, pill and border fade together.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (voucher.usable) 1f else 0.6f)
            .clip(shape)
            .background(backgroundBrush)
            .border(
                width = 1.dp,
                color = AppTheme.colors.border.default.copy(alpha = 0.25f),
                shape = shape,
            )
            .padding(AppSpacing.md),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The remaining amount is the headline and takes the free width, leaving the status
            // pill at its natural size on the right.
            AppText(
                text = voucher.bytesRemainingDisplay,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.titleMedium.copy(
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                ),
            )
            AppText(
                text = statusLabel,
                modifier = Modifier
                    .clip(ContinuousRoundedCornerShape(5.dp))
                    .background(statusColor.copy(alpha = 0.12f))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                style = AppTheme.typography.labelSmall.copy(
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                ),
                color = statusColor,
            )
        }
        AppText(
            text = stringResource(
                Res.string.traffic_logs_voucher_remaining,
                voucher.bytesRemainingDisplay,
                voucher.bytesTotalDisplay,
            ),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.secondary,
        )
        AppText(
            text = stringResource(
                Res.string.traffic_logs_voucher_expires_at,
                voucher.expiresAtDisplay,
            ),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.secondary,
        )
    }
}

/**
 * Maps a raw status to a localized label by exact, case-sensitive match; any other value, such as
 * "Active", is shown unchanged. It is composable because stringResource is.
 */
@Composable
private fun trafficVoucherStatusLabel(status: String): String {
    return when (status) {
        "active" -> stringResource(Res.string.traffic_logs_voucher_status_active)
        "used" -> stringResource(Res.string.traffic_logs_voucher_status_used)
        "expired" -> stringResource(Res.string.traffic_logs_voucher_status_expired)
        "revoked" -> stringResource(Res.string.traffic_logs_voucher_status_revoked)
        else -> status
    }
}

/**
 * Colors for the same statuses; "used" and any unknown value both get the secondary text color,
 * while the status pill applies a 12% alpha of it as background.
 */
@Composable
private fun trafficVoucherStatusColor(status: String): androidx.compose.ui.graphics.Color {
    return when (status) {
        "active" -> WalletGreen
        "expired" -> MembershipAmber
        "revoked" -> AppTheme.colors.fill.error
        "used" -> AppTheme.colors.text.secondary
        else -> AppTheme.colors.text.secondary
    }
}

/**
 * Balance summary: the permanent extra balance, the monthly quota with a usage bar when a quota
 * exists, and the total available for download.
 */
@Composable
private fun TrafficLogsOverviewCard(ui: Contract.TrafficBalanceUi) {
    // Both values come from TrafficPurchaseLogic; the ratio sets bar width and color, while the
    // percent is only inserted into the reset text.
    val monthlyUsageRatio = TrafficPurchaseLogic.monthlyUsageRatio(ui)
    val monthlyUsagePercent = TrafficPurchaseLogic.monthlyUsagePercent(ui)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(ContinuousRoundedCornerShape(12.dp))
            .background(AppTheme.colors.fill.fill2)
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                AppText(
                    text = stringResource(Res.string.traffic_extra),
                    style = AppTheme.typography.labelMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
                    color = AppTheme.colors.text.secondary,
                )
                val extraBadge = stringResource(Res.string.traffic_extra_badge)
                AppText(
                    text = extraBadge,
                    modifier = Modifier
                        .clip(ContinuousRoundedCornerShape(6.dp))
                        .background(MembershipTeal.copy(alpha = 0.12f))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    style = AppTheme.typography.labelSmall.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
                    color = MembershipTeal,
                )
            }
            AppText(
                text = ui.extraBalanceDisplay,
                style = AppTheme.typography.headlineMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold),
            )
            AppText(
                text = stringResource(Res.string.traffic_permanent_tip),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
        }

        // The quota block needs a positive monthlyQuota; zero or less shows the no-quota hint
        // instead of a bar.
        if (ui.monthlyQuota > 0L) {
            Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    AppText(
                        text = stringResource(Res.string.traffic_quota),
                        style = AppTheme.typography.labelMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
                        color = AppTheme.colors.text.secondary,
                    )
                    val quotaBadge = stringResource(Res.string.traffic_quota_badge)
                    AppText(
                        text = quotaBadge,
                        modifier = Modifier
                            .clip(ContinuousRoundedCornerShape(6.dp))
                            .background(MembershipAmber.copy(alpha = 0.12f))
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        style = AppTheme.typography.labelSmall.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
                        color = MembershipAmber,
                    )
                }
                AppText(
                    text = stringResource(Res.string.traffic_quota_remaining_of, ui.monthlyRemainingDisplay, ui.monthlyQuotaDisplay),
                    style = AppTheme.typography.bodyMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
                )
                // Track of the usage bar: a full-width, 5dp pill in a faint secondary color, with
                // the filled part drawn inside it from the start edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.text.secondary.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The fill fraction is clamped, so a ratio of 1.3 fills the whole track and a
                    // negative one draws nothing; the color test uses the unclamped ratio, so 0.9
                    // or 1.3 turns amber and 0.5 stays teal.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(monthlyUsageRatio.coerceIn(0.0, 1.0).toFloat())
                            .height(5.dp)
                            .clip(CircleShape)
                            .background(if (monthlyUsageRatio >= 0.85) MembershipAmber else MembershipTeal),
                    )
                }
                AppText(
                    text = stringResource(Res.string.traffic_used_percent_reset, monthlyUsagePercent),
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.text.secondary,
                )
            }
        } else {
            AppText(
                text = stringResource(Res.string.traffic_no_quota_hint),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
        }

        // Divider separating the per-source balances from the combined downloadable total.
        AppDivider()
        Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
            AppText(
                text = stringResource(Res.string.traffic_download_available, ui.totalAvailableDisplay),
                style = AppTheme.typography.bodyMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
            )
            AppText(
                text = stringResource(Res.string.traffic_download_available_sub),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
        }
    }
}

/**
 * One log entry: an income or expense sign, a title, the type and balance-type labels, the
 * creation time, and the amount on the right.
 */
@Composable
private fun TrafficLogRow(ui: Contract.TrafficLogItemUi) {
    // Both labels are resolved once per row; typeLabel is used twice, as the fallback title and in
    // the secondary line.
    val typeLabel = trafficLogTypeLabel(ui.type)
    val balanceTypeLabel = trafficLogBalanceTypeLabel(ui.balanceType)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.inset, vertical = AppSpacing.md),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Income shows a green "+", anything else a typographic minus in amber; only the isIncome
        // flag decides this, not the sign of the amount.
        AppText(
            text = if (ui.isIncome) "+" else "−",
            style = AppTheme.typography.bodyLarge.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold),
            color = if (ui.isIncome) WalletGreen else MembershipAmber,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A blank remark, empty or whitespace only, falls back to the type label, so in that
            // case the type text appears twice in the row.
            AppText(
                text = ui.remark.ifBlank { typeLabel },
                style = AppTheme.typography.bodyMedium,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                AppText(
                    text = typeLabel,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.text.secondary,
                )
                AppText(
                    text = "·",
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.text.secondary,
                )
                // The balance type is drawn as a small blue pill to set it apart from the plain
                // type text before the dot.
                AppText(
                    text = balanceTypeLabel,
                    modifier = Modifier
                        .clip(ContinuousRoundedCornerShape(5.dp))
                        .background(TrafficBlue.copy(alpha = 0.1f))
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    style = AppTheme.typography.labelSmall,
                    color = TrafficBlue,
                )
            }
            AppText(
                text = ui.createdAtDisplay,
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
        }
        // amountDisplay is shown as given, in green for income and primary text otherwise; any
        // sign it needs comes from the separate prefix on the left.
        AppText(
            text = ui.amountDisplay,
            style = AppTheme.typography.bodyMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
            color = if (ui.isIncome) WalletGreen else AppTheme.colors.text.primary,
        )
    }
}
