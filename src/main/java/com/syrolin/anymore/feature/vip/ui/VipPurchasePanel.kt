/*
 * Renders the VIP membership tab and its pinned pay bar as stateless Compose UI built only from
 * Contract.State, with every user action sent back through onEvent as a Contract.Event.
 * MembershipTabContent finds the selected plan by matching selectedMembershipPlanId against
 * membershipPlans, then branches on loading, empty, unpriced and priced plans. Only a priced plan
 * gets the duration picker and the payment breakdown. The payment section and the bottom bar read
 * the preview amounts (original, coupon, wallet, actual) and fall back to plan prices when those
 * are missing. shouldShowMembershipPayBar applies the same plan checks as MembershipBottomPayBar,
 * plus a tab check.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.app_name
import anymore.feature_vip.generated.resources.current_member
import anymore.feature_vip.generated.resources.days_remaining
import anymore.feature_vip.generated.resources.empty_plans
import anymore.feature_vip.generated.resources.free_user
import anymore.feature_vip.generated.resources.not_subscribed
import anymore.feature_vip.generated.resources.vip_agreement
import anymore.feature_vip.generated.resources.vip_agreement_link
import anymore.feature_vip.generated.resources.vip_coupon_discount
import anymore.feature_vip.generated.resources.vip_duration_monthly
import anymore.feature_vip.generated.resources.vip_duration_yearly
import anymore.feature_vip.generated.resources.vip_footer_tip
import anymore.feature_vip.generated.resources.vip_original_price
import anymore.feature_vip.generated.resources.vip_payable
import anymore.feature_vip.generated.resources.vip_pay_now
import anymore.feature_vip.generated.resources.vip_plan_not_available
import anymore.feature_vip.generated.resources.vip_select_coupon
import anymore.feature_vip.generated.resources.vip_select_plan_first
import anymore.feature_vip.generated.resources.vip_use_coupon
import anymore.feature_vip.generated.resources.vip_use_wallet
import anymore.feature_vip.generated.resources.vip_wallet_balance
import anymore.feature_vip.generated.resources.vip_wallet_discount

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppSwitch
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * Top-level layout of the membership tab, showing exactly one footer tip in every state. In the
 * loading and empty branches, the tip comes from the check after the when block. In the plan
 * branch, each inner case adds its own tip.
 */
@Composable
internal fun MembershipTabContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Null when no plan id is selected or the id matches no loaded plan. The inner when below
    // treats that as "nothing chosen yet".
    val selectedPlan = state.membershipPlans.firstOrNull { it.id == state.selectedMembershipPlanId }
    val appName = stringResource(Res.string.app_name)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Draws nothing when currentMembership is null.
        MembershipStatusBanner(state.currentMembership)
        // Plan, expiry and the auto-renew switch; the switch sends ToggleAutoRenew.
        CurrentMembershipCard(
            membership = state.currentMembership,
            isLoading = state.isLoadingCurrentMembership,
            isTogglingAutoRenew = state.isTogglingAutoRenew,
            onToggleAutoRenew = { onEvent(Contract.Event.ToggleAutoRenew) },
        )

        // Loading takes precedence over the plan list, so a stale non-empty list is hidden while
        // plans reload.
        when {
            state.isLoadingMembershipPlans -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    AppCircularProgress()
                }
            }

            state.membershipPlans.isEmpty() -> {
                AppEmptyState(title = stringResource(Res.string.empty_plans))
            }

            else -> {
                // The carousel and the grid below send the same SelectMembershipPlan event and
                // read the same selectedPlanId. Choosing in either one moves both once state
                // updates.
                VipMembershipCardCarousel(
                    plans = state.membershipPlans,
                    selectedPlanId = state.selectedMembershipPlanId,
                    brandName = appName,
                    onSelect = { onEvent(Contract.Event.SelectMembershipPlan(it.id)) },
                    modifier = Modifier.padding(bottom = 16.dp),
                )

                VipPlanSelectorGrid(
                    plans = state.membershipPlans,
                    selectedPlanId = state.selectedMembershipPlanId,
                    onSelect = { onEvent(Contract.Event.SelectMembershipPlan(it.id)) },
                )

                // Three outcomes: no plan chosen shows only the tip. A priced plan shows the
                // duration picker, the tip and the payment section. An unpriced plan shows the
                // unavailable notice and the tip.
                when {
                    selectedPlan == null -> {
                        MembershipFooterTip()
                    }

                    selectedPlan.hasPrice() -> {
                        MembershipDurationPicker(
                            plan = selectedPlan,
                            period = state.membershipPeriod,
                            onSelect = { onEvent(Contract.Event.SelectMembershipPeriod(it)) },
                        )
                        MembershipFooterTip()
                        MembershipPaymentSection(
                            state = state,
                            plan = selectedPlan,
                            onEvent = onEvent,
                        )
                    }

                    else -> {
                        PlanUnavailableSection()
                        MembershipFooterTip()
                    }
                }
            }
        }

        // Covers the loading and empty branches above, which add no tip of their own. Without
        // this, those states would show no tip at all.
        if (state.isLoadingMembershipPlans || state.membershipPlans.isEmpty()) {
            MembershipFooterTip()
        }

        // Receives the selected plan even when it is null, so the comparison section is always
        // composed.
        MembershipPlanCompareSection(
            item = selectedPlan,
            modifier = Modifier.padding(vertical = 20.dp),
        )
    }
}

/**
 * Same plan checks as the early returns in MembershipBottomPayBar, plus a tab check. For example,
 * a priced selected plan on any tab other than Membership still returns false.
 */
fun shouldShowMembershipPayBar(state: Contract.State): Boolean {
    if (state.selectedTab != Contract.Tab.Membership) return false
    val selectedPlan = state.membershipPlans.firstOrNull { it.id == state.selectedMembershipPlanId }
    return selectedPlan != null && selectedPlan.hasPrice()
}

@Composable
internal fun PaidServiceAgreementNote(modifier: Modifier = Modifier) {
    val platformActions = rememberPlatformActions()
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(Res.string.vip_agreement),
            style = AppTheme.typography.labelSmall.copy(fontSize = 14.sp),
            color = AppTheme.colors.text.secondary,
        )
        AppText(
            text = stringResource(Res.string.vip_agreement_link),
            modifier = Modifier.uiClickable {
                // Opens the membership agreement page through the platform URL handler.
                platformActions.openUrl("https://www.vip-legal.example/legal/membership")
            },
            style = AppTheme.typography.labelSmall.copy(fontSize = 14.sp),
            color = Color(0xFFF59E0B),
        )
    }
}

/**
 * Emits nothing unless a selected plan exists and passes hasPrice(), so it is safe to compose even
 * when the visibility check was skipped.
 */
@Composable
internal fun MembershipBottomPayBar(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    val selectedPlan = state.membershipPlans.firstOrNull { it.id == state.selectedMembershipPlanId }
        ?: return
    if (!selectedPlan.hasPrice()) return

    val preview = state.membershipPreview
    // A selected coupon with a non-blank invalid message disables payment. An invalid message with
    // no coupon selected does not.
    val isCouponInvalid = state.membershipSelectedCouponLabel != null &&
        !preview.couponInvalidMessage.isNullOrBlank()
    // Compares against the selected plan only, so a purchase in flight for a different plan id
    // neither disables this button nor shows it loading.
    val isPurchasing = state.purchasingPlanId == selectedPlan.id
    // Read during composition and captured, so the drawBehind lambda only uses a plain color value
    // at draw time.
    val borderColor = AppTheme.colors.border.default

    // drawBehind is applied before the padding, so the divider spans the bar's full width at y =
    // 0.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.screen.page)
            .drawBehind {
                // Top divider line
                drawLine(
                    color = borderColor,
                    start = Offset.Zero,
                    end = Offset(size.width, 0f),
                    strokeWidth = 1.dp.toPx(),
                )
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PaidServiceAgreementNote()
        // Shows a spinner while the preview loads, but stays enabled then. Only an invalid coupon
        // or this plan's own purchase disables it.
        AppButton(
            text = stringResource(Res.string.vip_pay_now),
            onClick = { onEvent(Contract.Event.PurchaseMembership) },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            style = AppButtonStyle.Primary,
            size = AppButtonSize.Medium,
            loading = isPurchasing || state.isLoadingMembershipPreview,
            enabled = !isCouponInvalid && !isPurchasing,
            true,
            textStyle = AppTheme.typography.bodyMedium.copy(fontSize = 16.sp),
        )
    }
}

/**
 * Always shows the plan name (or the free-user label). The trailing text prefers a day count, then
 * the expiry label, then a not-subscribed message.
 */
@Composable
private fun MembershipStatusBanner(membership: Contract.CurrentMembershipUi?) {
    if (membership == null) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.fill.fill1,
                shape = ContinuousRoundedCornerShape(8.dp),
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AppText(
            text = stringResource(Res.string.current_member),
            style = AppTheme.typography.labelSmall,
            color = AppTheme.colors.text.secondary,
        )
        AppText(
            text = if (membership.isFreeUser) {
                stringResource(Res.string.free_user)
            } else {
                membership.planName
            },
            style = AppTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
            color = AppTheme.colors.text.primary,
        )
        AppText(
            text = when {
                // Day count is used only when hasMembership is true and daysRemaining is non-null.
                // A member with a null count falls through to the expiry label instead.
                membership.hasMembership && membership.daysRemaining != null ->
                    stringResource(Res.string.days_remaining, membership.daysRemaining)

                membership.hasMembership ->
                    resolveMembershipExpiry(membership.expiryLabel)

                else ->
                    stringResource(Res.string.not_subscribed)
            },
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.labelSmall,
            color = AppTheme.colors.text.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Builds the period options from positive prices only and shows a picker only when both monthly
 * and yearly qualify.
 */
@Composable
private fun MembershipDurationPicker(
    plan: Contract.MembershipPlanItem,
    period: Contract.MembershipPeriod,
    onSelect: (Contract.MembershipPeriod) -> Unit,
) {
    // Each entry pairs a period with its price. A zero or negative price drops that period. For
    // example, priceMonthly = 30 and priceYearly = 0 give a single Monthly entry.
    val durations = buildList {
        if (plan.priceMonthly > 0) {
            add(Contract.MembershipPeriod.Monthly to plan.priceMonthly)
        }
        if (plan.priceYearly > 0) {
            add(Contract.MembershipPeriod.Yearly to plan.priceYearly)
        }
    }
    // Both labels are resolved before the early return below, so they are read on every
    // composition whatever prices exist.
    val monthlyLabel = stringResource(Res.string.vip_duration_monthly)
    val yearlyLabel = stringResource(Res.string.vip_duration_yearly)

    // With one or no priced periods there is nothing to choose, so no picker is drawn and the
    // current membershipPeriod is left as it stands.
    if (durations.size < 2) {
        return
    }

    VipOptionPicker(
        items = durations.map { (periodValue, amount) ->
            VipOptionItem(
                option = periodValue,
                title = when (periodValue) {
                    Contract.MembershipPeriod.Monthly -> monthlyLabel
                    Contract.MembershipPeriod.Yearly -> yearlyLabel
                },
                value = formatCurrency(amount),
            )
        },
        selection = period,
        onSelect = onSelect,
    )
}

/**
 * Coupon row, wallet row and the amount breakdown for the selected plan, all computed from
 * membershipPreview with plan-price fallbacks.
 */
@Composable
private fun MembershipPaymentSection(
    state: Contract.State,
    plan: Contract.MembershipPlanItem,
    onEvent: (Contract.Event) -> Unit,
) {
    val preview = state.membershipPreview
    // A missing or zero preview amount falls back to the plan's price for the chosen period. For
    // example, a null originalAmount with the Yearly period uses plan.priceFor(Yearly).
    val originalAmount = preview.originalAmount
        ?.takeIf { it > 0.0 }
        ?: plan.priceFor(state.membershipPeriod)
    // The wallet only makes sense when something is left after the coupon. For example, original
    // 100.0 with coupon 100.0 gives maxOf(0.0, 0.0) = 0.0, so the wallet is not usable.
    val canUseWallet = maxOf(0.0, originalAmount - preview.couponAmount) > 0.0
    // A null balance counts as 0.0, so the wallet switch is disabled until a positive balance is
    // known.
    val walletEnabled = (state.walletBalance ?: 0.0) > 0.0 && canUseWallet

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.fill.fill1,
                shape = ContinuousRoundedCornerShape(10.dp),
            )
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        MembershipCouponRow(
            selectedLabel = state.membershipSelectedCouponLabel,
            couponDiscount = preview.couponAmount,
            originalAmount = originalAmount,
            invalidMessage = preview.couponInvalidMessage,
            onClick = { onEvent(Contract.Event.OpenMembershipCouponPicker) },
        )
        MembershipWalletRow(
            walletBalance = state.walletBalance,
            useWallet = state.membershipUseWallet,
            walletDiscount = preview.walletAmount,
            enabled = walletEnabled,
            onToggle = { onEvent(Contract.Event.ToggleMembershipUseWallet) },
        )

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            AmountRow(
                title = stringResource(Res.string.vip_original_price),
                value = formatCurrency(originalAmount),
                isDiscount = false,
            )
            // Discount rows appear only for strictly positive amounts, so a zero coupon or wallet
            // amount adds no line.
            if (preview.couponAmount > 0.0) {
                AmountRow(
                    title = stringResource(Res.string.vip_coupon_discount),
                    value = "-${formatCurrency(preview.couponAmount)}",
                    isDiscount = true,
                )
            }
            if (preview.walletAmount > 0.0) {
                AmountRow(
                    title = stringResource(Res.string.vip_wallet_discount),
                    value = "-${formatCurrency(preview.walletAmount)}",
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
                    text = stringResource(Res.string.vip_payable),
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.secondary,
                )
                // A negative actualAmount falls back to originalAmount. For example, -1.0 with
                // original 68.0 shows 68.0, while 0.0 is shown as 0.0.
                AppText(
                    text = formatCurrency(
                        preview.actualAmount.takeIf { it >= 0.0 } ?: originalAmount,
                    ),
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

/**
 * Shows the chosen coupon and its discount, or a prompt. Taps are ignored while originalAmount is
 * not positive.
 */
@Composable
private fun MembershipCouponRow(
    selectedLabel: String?,
    couponDiscount: Double,
    originalAmount: Double,
    invalidMessage: String?,
    onClick: () -> Unit,
) {
    Column {
        // clickable comes before background and padding, so the whole padded row, not just its
        // text, is the touch target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = originalAmount > 0.0,
                    onClick = onClick,
                )
                .background(
                    color = AppTheme.colors.fill.fill1,
                    shape = ContinuousRoundedCornerShape(8.dp),
                )
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = stringResource(Res.string.vip_use_coupon),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.text.secondary,
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (selectedLabel != null) {
                    AppText(
                        text = selectedLabel,
                        modifier = Modifier.weight(1f, fill = false),
                        style = AppTheme.typography.labelMedium,
                        color = AppTheme.colors.text.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Discount text is shown only next to a selected coupon and only when it is
                    // positive.
                    if (couponDiscount > 0.0) {
                        AppText(
                            text = "-${formatCurrency(couponDiscount)}",
                            modifier = Modifier.padding(start = 8.dp),
                            style = AppTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
                            color = AppTheme.colors.fill.error,
                        )
                    }
                } else {
                    AppText(
                        text = if (originalAmount > 0.0) {
                            stringResource(Res.string.vip_select_coupon)
                        } else {
                            stringResource(Res.string.vip_select_plan_first)
                        },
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
        // The invalid message shows only while a coupon is selected. A cleared coupon hides any
        // leftover message.
        if (selectedLabel != null && invalidMessage != null) {
            AppText(
                text = invalidMessage,
                modifier = Modifier.padding(start = 14.dp, top = 4.dp),
                style = AppTheme.typography.labelSmall,
                color = Color(0xFFD97706),
            )
        }
    }
}

/**
 * Shows the balance, the wallet deduction when applied, and the use-wallet switch.
 */
@Composable
private fun MembershipWalletRow(
    walletBalance: Double?,
    useWallet: Boolean,
    walletDiscount: Double,
    enabled: Boolean,
    onToggle: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.fill.fill1,
                shape = ContinuousRoundedCornerShape(8.dp),
            )
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(Res.string.vip_use_wallet),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.text.secondary,
        )
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The balance text is omitted entirely while the balance is null, rather than shown as
            // zero.
            if (walletBalance != null) {
                AppText(
                    text = stringResource(
                        Res.string.vip_wallet_balance,
                        formatWalletPoints(walletBalance),
                    ),
                    modifier = Modifier.padding(end = 8.dp),
                    style = AppTheme.typography.labelMedium,
                    color = AppTheme.colors.text.secondary,
                )
            }
            // The deduction is shown only while the switch is on and the preview reports a
            // positive wallet amount.
            if (useWallet && walletDiscount > 0.0) {
                AppText(
                    text = "-${formatCurrency(walletDiscount)}",
                    modifier = Modifier.padding(end = 8.dp),
                    style = AppTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = AppTheme.colors.fill.error,
                )
            }
            // The toggle is guarded by enabled in the callback as well as on the switch, so a
            // disabled row never sends ToggleMembershipUseWallet.
            AppSwitch(
                checked = useWallet,
                onCheckedChange = { if (enabled) onToggle() },
                enabled = enabled,
            )
        }
    }
}

/**
 * One label-value line of the breakdown. Discount lines use the error color for both title and
 * value, and other lines use secondary text.
 */
@Composable
private fun AmountRow(
    title: String,
    value: String,
    isDiscount: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        AppText(
            text = title,
            style = AppTheme.typography.labelSmall,
            color = if (isDiscount) {
                AppTheme.colors.fill.error
            } else {
                AppTheme.colors.text.secondary
            },
        )
        AppText(
            text = value,
            style = AppTheme.typography.labelSmall,
            color = if (isDiscount) {
                AppTheme.colors.fill.error
            } else {
                AppTheme.colors.text.secondary
            },
        )
    }
}

/**
 * Placeholder shown in place of the duration picker and payment section when the selected plan
 * fails hasPrice().
 */
@Composable
private fun PlanUnavailableSection() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.fill.fill1,
                shape = ContinuousRoundedCornerShape(10.dp),
            )
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = stringResource(Res.string.vip_plan_not_available),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.text.secondary,
        )
    }
}

/**
 * Informational note rendered once per tab state by MembershipTabContent.
 */
@Composable
private fun MembershipFooterTip() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.fill.fill1,
                shape = ContinuousRoundedCornerShape(8.dp),
            )
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        AppText(
            text = "ⓘ",
            style = AppTheme.typography.labelSmall,
            color = AppTheme.colors.text.secondary,
        )
        AppText(
            text = stringResource(Res.string.vip_footer_tip),
            style = AppTheme.typography.labelSmall,
            color = AppTheme.colors.text.secondary,
        )
    }
}
