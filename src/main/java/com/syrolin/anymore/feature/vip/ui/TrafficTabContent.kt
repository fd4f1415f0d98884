/*
 * Draws the traffic tab of the VIP screen, either the purchase page or the logs page, chosen from
 * state. The purchase page stacks, in order, a balance card, a collapsible discount-tier banner, a
 * grid of package options plus a custom-amount cell, a pricing tip and a payment section with
 * coupon, wallet and price breakdown. The bottom pay bar is a separate composable, shown only when
 * shouldShowTrafficPayBar allows it. Every composable here is stateless: it reads Contract.State
 * and reports taps and edits as Contract.Event through onEvent, so a selection, expansion or
 * wallet toggle only shows up once the state comes back changed. Amounts come from
 * state.trafficPreview, with fallbacks to TrafficPurchaseLogic.originalPrice when the preview has
 * no usable value.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.theme.AppSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.traffic_collapse
import anymore.feature_vip.generated.resources.traffic_expand
import anymore.feature_vip.generated.resources.traffic_tier_active
import anymore.feature_vip.generated.resources.traffic_tier_discount
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.remember
import androidx.compose.foundation.border
import androidx.compose.ui.text.style.TextAlign
import anymore.feature_vip.generated.resources.traffic_unit_price
import androidx.compose.ui.unit.sp
import anymore.feature_vip.generated.resources.traffic_payable
import anymore.feature_vip.generated.resources.traffic_price
import anymore.feature_vip.generated.resources.vip_coupon_discount
import anymore.feature_vip.generated.resources.vip_wallet_discount
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import anymore.feature_vip.generated.resources.traffic_pay_now
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import anymore.feature_vip.generated.resources.vip_select_coupon
import anymore.feature_vip.generated.resources.vip_use_coupon
import anymore.feature_vip.generated.resources.vip_use_wallet
import anymore.feature_vip.generated.resources.vip_wallet_balance
import com.syrolin.anymore.ui.component.AppSwitch

/**
 * Accent for the selected package cell and the active tier row; alpha copies of it tint their
 * backgrounds.
 */
private val TrafficBlue = Color(0xFF0A5D80)
private val MembershipTeal = Color(0xFF0B6D8F)
private val MembershipAmber = Color(0xFF8A5A0E)

/**
 * Routes on state.trafficSubPage. The scroll state goes only to the logs page; the purchase column
 * below applies no scroll modifier of its own.
 */
@Composable
fun TrafficTabContent(
    state: Contract.State,
    scrollState: ScrollState,
    onEvent: (Contract.Event) -> Unit,
) {
    when (state.trafficSubPage) {
        Contract.TrafficSubPage.Purchase -> TrafficPurchaseContent(state, onEvent)
        Contract.TrafficSubPage.Logs -> TrafficLogsContent(state, scrollState, onEvent)
    }
}

/**
 * Each section is gated by its own piece of state, so any of them may be missing. The column's
 * spacing is zero, so the gaps between sections come only from each section's bottom padding.
 */
@Composable
private fun TrafficPurchaseContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The balance card is drawn before the loading check, so it stays visible while the
        // options load.
        state.trafficBalance?.let { balance ->
            TrafficBalanceCard(
                ui = balance,
                onViewLogs = { onEvent(Contract.Event.OpenTrafficLogs) },
                modifier = Modifier.padding(top = AppSpacing.lg, bottom = AppSpacing.base),
            )
        }

        // While the first options are loading, only a spinner is shown below the balance.
        if (state.isLoadingTraffic && state.trafficOptions.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
                contentAlignment = Alignment.Center,
            ) {
                AppCircularProgress()
            }
            // Leaves the Column content lambda early, which skips the banner, grid, tip and
            // payment section. The check also needs an empty option list, so a reload that keeps
            // earlier options shows those options instead of the spinner.
            return@Column
        }

        if (state.trafficTiers.isNotEmpty()) {
            TrafficTierBanner(
                state = state,
                onToggleExpanded = { onEvent(Contract.Event.ToggleTrafficTiersExpanded) },
                modifier = Modifier.padding(bottom = AppSpacing.md),
            )
        }

        if (state.trafficOptions.isNotEmpty()) {
            // The grid only forwards taps and text edits as events. Which cell looks selected is
            // decided entirely by state.selectedTrafficOption.
            TrafficPackageGrid(
                state = state,
                onSelectOption = { onEvent(Contract.Event.SelectTrafficOption(it)) },
                onSelectCustom = { onEvent(Contract.Event.SelectCustomTraffic) },
                onCustomGbChange = { onEvent(Contract.Event.UpdateCustomTrafficGb(it)) },
                modifier = Modifier.padding(bottom = AppSpacing.sm),
            )
            // The tip sits under the grid and shares its condition, so it is never shown without
            // options.
            TrafficPricingTip(
                unitPriceLabel = state.trafficUnitPriceLabel,
                tiersNote = state.trafficTiersNote,
                modifier = Modifier.padding(bottom = AppSpacing.base),
            )
        }

        // Repeats the options check on its own, so the payment section is hidden whenever there is
        // nothing to buy, in line with shouldShowTrafficPayBar.
        if (state.trafficOptions.isNotEmpty()) {
            TrafficPaymentSection(
                state = state,
                onEvent = onEvent,
                modifier = Modifier.padding(bottom = AppSpacing.xl + 4.dp),
            )
        }
    }
}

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
    // The header and the list are clipped separately. When expanded, the header rounds only its
    // top corners and the list only its bottom ones, so the two read as one rounded block. When
    // collapsed, the header rounds all four corners.
    val topShape = ContinuousRoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    val bottomShape = ContinuousRoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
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
        // A fixed badge in front of the active-tier text. It does not change with the selection.
        AppText(
            text = stringResource(Res.string.traffic_tier_discount),
            modifier = Modifier
                .clip(ContinuousRoundedCornerShape(6.dp))
                .background(Color(0xFFFF9500))
                .padding(horizontal = 7.dp, vertical = 3.dp),
            style = AppTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
            color = Color.White,
        )
        // Uses the active or fallback tier's label and discount. The empty-string fallbacks only
        // apply when the tier list itself is empty, which the caller's isNotEmpty check rules out.
        AppText(
            text = stringResource(Res.string.traffic_tier_active, active?.label ?: "", active?.discountLabel ?: ""),
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The arrow and the text beside it both flip on trafficTiersExpanded. A tap anywhere on
        // the header row sends the toggle event, and the new value arrives through state.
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

    if (state.trafficTiersExpanded) {
        // The list uses fill1 under the header's fill2, so the expanded rows stand apart from the
        // header.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(bottomShape)
                .background(AppTheme.colors.fill.fill1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
        // Tiers are matched to the active one by minGb alone. Two tiers sharing a minGb would both
        // be highlighted.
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
            // Dividers go only between rows. With three tiers, indices 0 and 1 get a divider and
            // index 2 (the lastIndex) gets none.
            if (i < state.trafficTiers.lastIndex) {
                AppDivider(modifier = Modifier.padding(horizontal = AppSpacing.inset))
            }
        }
    }
    }
    }
}

// Lays out the traffic package options in rows of three and ends with a
// custom-amount cell.
@Composable
private fun TrafficPackageGrid(
    state: Contract.State,
    onSelectOption: (Contract.TrafficPriceItem) -> Unit,
    onSelectCustom: () -> Unit,
    onCustomGbChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null selected option is read as the custom cell being selected, so no separate custom flag
    // is kept.
    val customSelected = state.selectedTrafficOption == null
    // Adds one cell for the custom amount. Example: four options give five cells, which chunk into
    // rows [0,1,2] and [3,4]. The second row then holds option 3, the custom cell and one spacer.
    val cellCount = state.trafficOptions.size + 1
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        (0 until cellCount).chunked(3).forEach { indices ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                indices.forEach { index ->
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        // Indices cover the options first. Since cellCount is size + 1, the only
                        // index past the options is the custom cell, so the when needs no else
                        // branch.
                        when {
                            index < state.trafficOptions.size -> {
                                val item = state.trafficOptions[index]
                                // Selection is matched by trafficBytes, not by object, so an
                                // option list reloaded with the same byte amounts keeps its
                                // highlight.
                                val selected = state.selectedTrafficOption?.trafficBytes == item.trafficBytes
                                // remember, keyed on the callback and the item, reuses the click
                                // lambda across recompositions while both keys stay equal.
                                TrafficPackageCell(
                                    title = item.label,
                                    subtitle = formatCurrency(item.price),
                                    selected = selected,
                                    onClick = remember(onSelectOption, item) { { onSelectOption(item) } },
                                )
                            }

                            index == state.trafficOptions.size -> {
                                TrafficCustomCell(
                                    selected = customSelected,
                                    customGb = state.customTrafficGb,
                                    onSelect = onSelectCustom,
                                    onCustomGbChange = onCustomGbChange,
                                )
                            }
                        }
                    }
                }
                // Fill the last row up to three columns
                repeat(3 - indices.size) {
                    // Spacers take the same weight as cells, so a short last row keeps its cells
                    // as wide as those in full rows.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

// Selectable traffic package cell: tinted background and blue border when selected,
// with a centred title and subtitle.
@Composable
private fun TrafficPackageCell(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
    val shape = ContinuousRoundedCornerShape(8.dp)
    // The border uses the same shape as the clip, so it follows the rounded corners. clickable
    // comes before padding, so the whole padded cell responds to taps.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(if (selected) TrafficBlue.copy(alpha = 0.08f) else AppTheme.colors.fill.fill2)
                .border(width = if (selected) 1.5.dp else 0.dp, color = if (selected) TrafficBlue else Color.Transparent, shape = shape)
                .clickable(onClick = onClick)
                .padding(vertical = AppSpacing.inset),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            title,
            style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            color = if (selected) TrafficBlue else AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
        )
        AppText(
            subtitle,
            style = AppTheme.typography.bodySmall,
            color = if (selected) TrafficBlue else AppTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
        )
    }
}

// Pricing tip: shows a unit price line and a tiers note, each only when not blank.
@Composable
private fun TrafficPricingTip(
    unitPriceLabel: String,
    tiersNote: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        if (unitPriceLabel.isNotBlank()) {
            // The unit price is formatted into a string resource, while the tiers note is shown as
            // given.
            AppText(
                text = stringResource(Res.string.traffic_unit_price, unitPriceLabel),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
        }
        if (tiersNote.isNotBlank()) {
            AppText(
                text = tiersNote,
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
        }
    }
}

// Lays out the coupon and wallet selectors followed by the price breakdown and the payable amount.
@Composable
private fun TrafficPaymentSection(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The coupon, wallet and payable amounts come straight from the preview. Only the original
    // price and the payable total have local fallbacks.
    val preview = state.trafficPreview
    // Falls back to the locally computed price when the preview has no positive original amount.
    val originalPrice = preview.originalAmount.takeIf { it > 0 } ?: TrafficPurchaseLogic.originalPrice(state)
    // This is what is left for the wallet after the coupon, clamped at zero. Example: an original
    // price of 30.0 with a 35.0 coupon gives -5.0, which clamps to 0.0 and disables the wallet
    // switch.
    val baseForWallet = (originalPrice - preview.couponAmount).coerceAtLeast(0.0)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(ContinuousRoundedCornerShape(12.dp))
            .background(AppTheme.colors.fill.fill1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The coupon row gets the same fallback-adjusted price shown in the breakdown, so whether
        // it is tappable follows the displayed price.
        TrafficCouponRow(
            selectedLabel = state.trafficSelectedCouponLabel,
            couponDiscount = preview.couponAmount,
            originalAmount = originalPrice,
            invalidMessage = preview.couponInvalidMessage,
            onClick = { onEvent(Contract.Event.OpenTrafficCouponPicker) },
        )
        AppDivider(modifier = Modifier.padding(start = AppSpacing.base))
        // A null wallet balance counts as 0.0. The switch is enabled only with a positive balance
        // and a positive amount still to pay after the coupon.
        TrafficWalletRow(
            walletBalance = state.walletBalance,
            useWallet = state.trafficUseWallet,
            walletDiscount = preview.walletAmount,
            enabled = (state.walletBalance ?: 0.0) > 0 && baseForWallet > 0,
            onToggle = { onEvent(Contract.Event.ToggleTrafficUseWallet) },
        )

        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The first line always shows the original price, even when no discount applies.
            TrafficAmountRow(
                label = stringResource(Res.string.traffic_price),
                value = formatCurrency(originalPrice),
                isDiscount = false,
            )
            // Discount lines appear only for positive amounts, so a zero coupon or wallet amount
            // adds no row.
            if (preview.couponAmount > 0) {
                TrafficAmountRow(
                    label = stringResource(Res.string.vip_coupon_discount),
                    value = "-" + formatCurrency(preview.couponAmount),
                    isDiscount = true,
                )
            }
            if (preview.walletAmount > 0) {
                TrafficAmountRow(
                    label = stringResource(Res.string.vip_wallet_discount),
                    value = "-" + formatCurrency(preview.walletAmount),
                    isDiscount = true,
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                AppText(
                    text = stringResource(Res.string.traffic_payable),
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.secondary,
                )
                // A negative actualAmount counts as unavailable and the original price is shown
                // instead. Zero passes the check and is shown as is. The payable figure comes from
                // the preview and is not recomputed from the rows above.
                AppText(
                    text = formatCurrency(preview.actualAmount.takeIf { it >= 0 } ?: originalPrice),
                    style = AppTheme.typography.headlineMedium.copy(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    color = AppTheme.colors.fill.error,
                )
            }
        }
    }
}

// The pay bar is shown only on the traffic purchase sub-page when there are options to buy.
internal fun shouldShowTrafficPayBar(
    state: Contract.State,
): Boolean {
    // All three must hold: the traffic tab is selected, the purchase sub-page is open and at least
    // one option is loaded. The same options check also gates the payment section on the page.
    return state.selectedTab == Contract.Tab.Traffic &&
        state.trafficSubPage == Contract.TrafficSubPage.Purchase &&
        state.trafficOptions.isNotEmpty()
}

// Bottom bar of the traffic tab: a top border line, the agreement note and the purchase button.
@Composable
internal fun TrafficBottomPayBar(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // The bar hides itself, so callers can place it without checking first.
    if (!shouldShowTrafficPayBar(state)) return

    // A coupon counts as failing only when one is selected and the preview carries a non-blank
    // invalid message. A null or blank message does not block payment.
    val hasCouponError = state.trafficSelectedCouponLabel != null &&
        !state.trafficPreview.couponInvalidMessage.isNullOrBlank()
    val canPurchase = TrafficPurchaseLogic.canPurchase(state)
    val colors = AppTheme.colors
    // The border colour is read during composition and captured here, because the drawBehind
    // lambda runs later, at draw time.
    val borderColor = colors.border.default
    // drawBehind comes before padding, so the line drawn at y = 0 spans the full width of the bar,
    // including the horizontal padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.screen.page)
            .drawBehind {
                drawLine(
                    color = borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = 1.dp.toPx(),
                )
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PaidServiceAgreementNote()
        // The button shows loading while a purchase or a preview request is running. Its enabled
        // flag turns off for a running purchase, a coupon error or a false canPurchase; the
        // preview flag only affects loading.
        AppButton(
            text = stringResource(Res.string.traffic_pay_now),
            onClick = { onEvent(Contract.Event.PurchaseTraffic) },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            style = AppButtonStyle.Primary,
            size = AppButtonSize.Medium,
            loading = state.isPurchasingTraffic || state.isLoadingTrafficPreview,
            enabled = canPurchase && !hasCouponError && !state.isPurchasingTraffic,
            fullWidth = true,
            textStyle = AppTheme.typography.bodyMedium.copy(fontSize = 16.sp),
        )
    }
}

// Coupon row: shows the selected coupon label, its discount and a chevron, and
// calls onClick when tapped while originalAmount is positive. A selected coupon
// with an invalidMessage gets that message shown below the row.

@Composable
private fun TrafficCouponRow(
    selectedLabel: String?,
    couponDiscount: Double,
    originalAmount: Double,
    invalidMessage: String?,
    onClick: () -> Unit,
) {
    Column {
        // The row can be tapped only when the original amount is positive, so the picker cannot
        // open before there is a price. The chevron is still drawn when tapping is off.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = originalAmount > 0, onClick = onClick)
                .padding(horizontal = AppSpacing.base, vertical = AppSpacing.inset),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = stringResource(Res.string.vip_use_coupon),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.text.primary,
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (selectedLabel != null) {
                    AppText(
                        text = selectedLabel,
                        style = AppTheme.typography.labelMedium,
                        color = AppTheme.colors.theme.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The discount follows the label only when it is positive, so a selected
                    // coupon with no discount shows just its label.
                    if (couponDiscount > 0) {
                        AppText(
                            text = "-" + formatCurrency(couponDiscount),
                            modifier = Modifier.padding(start = 8.dp),
                            style = AppTheme.typography.labelMedium.copy(
                                fontWeight = FontWeight.SemiBold,
                            ),
                            color = AppTheme.colors.fill.error,
                        )
                    }
                } else {
                    // With no coupon selected, only the prompt text is shown and no discount or
                    // invalid message appears.
                    AppText(
                        text = stringResource(Res.string.vip_select_coupon),
                        style = AppTheme.typography.labelMedium,
                        color = AppTheme.colors.text.secondary,
                    )
                }
                AppText(
                    text = "›",
                    modifier = Modifier.padding(start = 8.dp),
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.secondary,
                )
            }
        }
        if (invalidMessage != null && selectedLabel != null) {
            AppText(
                text = invalidMessage,
                modifier = Modifier.padding(start = AppSpacing.base, top = 4.dp),
                style = AppTheme.typography.labelSmall,
                color = Color(0xFFD97706),
            )
        }
    }
}

// Wallet row of the traffic tab: a balance line, a discount line and a switch that toggles the wallet.
@Composable
private fun TrafficWalletRow(
    walletBalance: Double?,
    useWallet: Boolean,
    walletDiscount: Double,
    enabled: Boolean,
    onToggle: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.base, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(Res.string.vip_use_wallet),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.text.primary,
        )
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null balance no balance text is shown. The caller also treats null as zero
            // when deciding whether the switch is enabled.
            if (walletBalance != null) {
                AppText(
                    text = stringResource(Res.string.vip_wallet_balance, formatWalletPoints(walletBalance)),
                    style = AppTheme.typography.labelMedium,
                    color = AppTheme.colors.text.secondary,
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
            // The discount shows only while the wallet is on and the preview grants a positive
            // amount. Turning the wallet on with a zero preview amount shows nothing here.
            if (useWallet && walletDiscount > 0.0) {
                AppText(
                    text = "-${formatCurrency(walletDiscount)}",
                    style = AppTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = AppTheme.colors.fill.error,
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
            // onCheckedChange ignores the value the switch reports and sends a toggle event.
            // checked follows useWallet, so the switch only moves once the updated state comes
            // back. The enabled check inside the lambda repeats the switch's own enabled flag.
            AppSwitch(
                checked = useWallet,
                onCheckedChange = { if (enabled) onToggle() },
                enabled = enabled,
            )
        }
    }
}

// Two-column amount row: title on the left, value on the right. Both are tinted
// with the error color when the row shows a discount.
@Composable
private fun TrafficAmountRow(label: String, value: String, isDiscount: Boolean) {
    // The label and the value use the same colour choice, so a discount row reads as one tinted
    // line and other rows stay secondary.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        AppText(
            text = label,
            style = AppTheme.typography.bodyMedium,
            color = if (isDiscount) AppTheme.colors.fill.error else AppTheme.colors.text.secondary
        )
        AppText(
            text = value,
            style = AppTheme.typography.bodyMedium,
            color = if (isDiscount) AppTheme.colors.fill.error else AppTheme.colors.text.secondary
        )
    }
}
