/*
 * Draws the traffic tab's balance card and a selectable cell for entering a custom traffic amount.
 * TrafficBalanceCard reads one Contract.TrafficBalanceUi snapshot and asks TrafficPurchaseLogic
 * for a usage ratio and percent. It then stacks the extra balance, a monthly quota section or a
 * no-quota hint, a divider, the total downloadable amount and a logs link that calls onViewLogs.
 * TrafficCustomCell holds no state of its own: the caller owns the selected flag and the customGb
 * text, and receives taps and digit-filtered edits through callbacks.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.traffic_download_available
import anymore.feature_vip.generated.resources.traffic_download_available_sub
import anymore.feature_vip.generated.resources.traffic_extra
import anymore.feature_vip.generated.resources.traffic_extra_badge
import anymore.feature_vip.generated.resources.traffic_no_quota_hint
import anymore.feature_vip.generated.resources.traffic_permanent_tip
import anymore.feature_vip.generated.resources.traffic_quota
import anymore.feature_vip.generated.resources.traffic_quota_badge
import anymore.feature_vip.generated.resources.traffic_quota_remaining_of
import anymore.feature_vip.generated.resources.traffic_used_percent_reset
import anymore.feature_vip.generated.resources.traffic_view_logs
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource
import kotlin.ranges.coerceIn
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import anymore.feature_vip.generated.resources.traffic_custom
import anymore.feature_vip.generated.resources.traffic_custom_click_hint
import com.syrolin.anymore.ui.theme.withAppFontFamily

/**
 * Fills the card background; its translucent copy fills the extra-traffic badge.
 */
private val MembershipTeal = Color(0xFF0B6D8F)
/**
 * Tints the quota badge, and colours the usage bar once usage reaches the warning threshold.
 */
private val MembershipAmber = Color(0xFF8A5A0E)

@Composable
internal fun TrafficBalanceCard(
    ui: Contract.TrafficBalanceUi,
    onViewLogs: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unclamped Double from TrafficPurchaseLogic; it is clamped only where it becomes a width,
    // while the 0.85 colour check uses the raw value.
    val ratio = TrafficPurchaseLogic.monthlyUsageRatio(ui)
    // Passed as the format argument of the "used percent" line, separately from ratio, so the text
    // and the bar width can disagree when ratio falls outside 0..1.
    val pct = TrafficPurchaseLogic.monthlyUsagePercent(ui)
    // The same shape is passed to clip and background so the fill's corners match the clipped
    // outline.
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.pill)
    // Both gradient stops are MembershipTeal, so the card renders as one solid colour.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(
                Brush.horizontalGradient(listOf(MembershipTeal, MembershipTeal)),
                shape,
            )
            .padding(AppSpacing.lg),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // 额外流量
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pins the label to the left edge and the badge to the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(
                    text = stringResource(Res.string.traffic_extra),
                    style = AppTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = Color.White.copy(alpha = 0.92f),
                )
                // The badge is teal at 35% alpha over a teal card, so it differs only slightly
                // from the card.
                TrafficBadge(
                    text = stringResource(Res.string.traffic_extra_badge),
                    backgroundColor = MembershipTeal.copy(alpha = 0.35f),
                )
            }
            // The balance string is shown exactly as given; any units or formatting come from the
            // UI model.
            AppText(
                text = ui.extraBalanceDisplay,
                style = AppTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold),
                color = Color.White,
            )
            AppText(
                text = stringResource(Res.string.traffic_permanent_tip),
                style = AppTheme.typography.bodySmall,
                color = Color.White.copy(alpha = 0.8f),
            )
        }

        // The quota block appears only for a positive quota. With zero or a negative value the
        // hint is shown instead, and ratio and pct go unused.
        if (ui.monthlyQuota > 0L) {
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = stringResource(Res.string.traffic_quota),
                        style = AppTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
                        color = Color.White.copy(alpha = 0.9f),
                    )
                    TrafficBadge(
                        text = stringResource(Res.string.traffic_quota_badge),
                        backgroundColor = MembershipAmber.copy(alpha = 0.35f),
                    )
                }
                // Format arguments are ordered remaining first, then the total quota.
                AppText(
                    text = stringResource(
                        Res.string.traffic_quota_remaining_of,
                        ui.monthlyRemainingDisplay,
                        ui.monthlyQuotaDisplay,
                    ),
                    style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = Color.White,
                )
                // Track: a full-width 5dp pill in faint white, with the filled part drawn inside
                // it and aligned to the start.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.22f)),
                ) {
                    // Fill width is the ratio clamped to 0..1, so 0.5 gives half width, 1.3 gives
                    // a full bar and -0.1 gives none. The colour turns amber at 0.85 or more, so
                    // 0.9 is amber and 0.84 stays white.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(ratio.coerceIn(0.0, 1.0).toFloat())
                            .height(5.dp)
                            .clip(CircleShape)
                            .background(
                                if (ratio >= 0.85) MembershipAmber else Color.White.copy(alpha = 0.88f),
                            ),
                    )
                }
                // pct is the only format argument here.
                AppText(
                    text = stringResource(Res.string.traffic_used_percent_reset, pct),
                    style = AppTheme.typography.bodySmall,
                    color = Color.White.copy(alpha = 0.75f),
                )
            }
        } else {
            // Shown in place of the whole quota block when monthlyQuota is not positive.
            AppText(
                text = stringResource(Res.string.traffic_no_quota_hint),
                style = AppTheme.typography.bodySmall,
                color = Color.White.copy(alpha = 0.75f),
            )
        }

        // 分隔线
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.2f)),
        )

        // 可下载
        Column(
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // totalAvailableDisplay is inserted into the localized sentence unchanged.
            AppText(
                text = stringResource(
                    Res.string.traffic_download_available,
                    ui.totalAvailableDisplay,
                ),
                style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                color = Color.White,
            )
            AppText(
                text = stringResource(Res.string.traffic_download_available_sub),
                style = AppTheme.typography.bodySmall,
                color = Color.White.copy(alpha = 0.75f),
            )
        }

        // clickable comes before padding, so the 2dp vertical padding is part of the tap area.
        Row(
            modifier = Modifier
                .clickable(onClick = onViewLogs)
                .padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = stringResource(Res.string.traffic_view_logs),
                style = AppTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium),
                color = Color.White.copy(alpha = 0.9f),
            )
            // Literal chevron placed after the link text; it is not localized.
            AppText(
                text = "›",
                style = AppTheme.typography.bodySmall,
                color = Color.White.copy(alpha = 0.9f),
            )
        }
    }
}

/**
 * Small label with rounded corners: clip runs before background so the fill takes the corners, and
 * padding comes last so the text sits inset within the fill.
 */
@Composable
private fun TrafficBadge(
    text: String,
    backgroundColor: Color,
) {
    AppText(
        text = text,
        modifier = Modifier
            .clip(ContinuousRoundedCornerShape(6.dp))
            .background(backgroundColor)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = AppTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
        color = Color.White,
    )
}

/**
 * Accent for the selected state of the custom cell: its border, tinted background, title and input
 * text.
 */
private val TrafficBlue = Color(0xFF0A5D80)

// Selectable card for a custom traffic amount; when selected it shows a digits-only input that takes focus.
@Composable
internal fun TrafficCustomCell(
    selected: Boolean,
    customGb: String,
    onSelect: () -> Unit,
    onCustomGbChange: (String) -> Unit,
) {
    // Kept across recompositions so the same requester stays attached to the text field.
    val focusRequester = remember { FocusRequester() }
    // Restarts whenever selected changes and requests focus only when it turns true. The field
    // with this requester exists only in the selected branch, so focus is never requested for an
    // absent field.
    LaunchedEffect(selected) { if (selected) focusRequester.requestFocus() }
    val shape = ContinuousRoundedCornerShape(8.dp)
    // When unselected the border has zero width and a transparent colour, so the modifier chain
    // keeps one shape. clickable sits before padding, so the whole padded card selects it.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (selected) TrafficBlue.copy(alpha = 0.08F) else AppTheme.colors.fill.fill2)
            .border(if (selected) 1.5.dp else 0.dp, if (selected) TrafficBlue else Color.Transparent, shape)
            .clickable(onClick = onSelect)
            .padding(vertical = AppSpacing.inset),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title turns TrafficBlue when selected and uses the primary text colour otherwise.
        AppText(
            text = stringResource(Res.string.traffic_custom),
            style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            color = if (selected) TrafficBlue else AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
        )
        // The input replaces the click hint only while selected; deselecting removes the field and
        // its focus along with it.
        if (selected) {
            // Requests a numeric keyboard, which does not stop other characters from being pasted;
            // the filter below handles those.
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            // Keeps only digit characters before reporting, so "1a2" becomes "12", a pasted "5 GB"
            // becomes "5", and "007" keeps its leading zeros. An empty result is reported as
            // empty. The lambda is rebuilt only when the callback changes.
            val onValueChange: (String) -> Unit =
                remember(onCustomGbChange) { { input -> onCustomGbChange(input.filter(Char::isDigit)) } }
            // Controlled field: it shows customGb from the caller, so typed text appears only once
            // the caller stores the filtered value and passes it back.
            BasicTextField(
                value = customGb,
                onValueChange = onValueChange,
                textStyle =
                AppTheme.typography.bodySmall
                    .withAppFontFamily()
                    .copy(color = TrafficBlue, textAlign = TextAlign.Center),
                keyboardOptions = keyboardOptions,
                singleLine = true,
                modifier = Modifier.width(60.dp).focusRequester(focusRequester),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.Center) {
                        // "GB" acts as a placeholder only while the value is empty. Both children
                        // are centred in the same Box, so the placeholder sits behind the caret.
                        if (customGb.isEmpty()) {
                            AppText(
                                text = "GB",
                                style = AppTheme.typography.bodySmall,
                                color = AppTheme.colors.text.secondary,
                            )
                        }
                        // The decoration box must invoke the inner field, or no editable text is
                        // drawn.
                        innerTextField()
                    }
                },
            )
        } else {
            // Shown when unselected in place of the input, prompting a tap to select.
            AppText(
                text = stringResource(Res.string.traffic_custom_click_hint),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
                textAlign = TextAlign.Center,
            )
        }
    }
}
