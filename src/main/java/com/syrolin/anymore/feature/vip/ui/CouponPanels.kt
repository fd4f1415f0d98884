/*
 * Draws the VIP feature's membership, coupon and traffic-voucher panels from a shared
 * `Contract.State`. Every user action goes back out either as a `Contract.Event` passed to
 * `onEvent` or as a plain callback, and no composable here changes state itself. Each panel
 * repeats the same pattern: show a spinner, then an empty message, then the list, with "load more"
 * or per-item busy flags from state turning buttons off while a request runs.
 * `WalletCouponsContent` picks one of three private panels by `couponPanelTab`.
 * `CouponPickerDialog` hands back the chosen coupon id and label, or nulls for "no coupon".
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.auto_renew
import anymore.feature_vip.generated.resources.cannot_receive
import anymore.feature_vip.generated.resources.clear
import anymore.feature_vip.generated.resources.close
import anymore.feature_vip.generated.resources.coupon_expires
import anymore.feature_vip.generated.resources.coupon_remaining
import anymore.feature_vip.generated.resources.coupon_tab_center
import anymore.feature_vip.generated.resources.coupon_tab_mine
import anymore.feature_vip.generated.resources.current_member
import anymore.feature_vip.generated.resources.empty_available_coupons
import anymore.feature_vip.generated.resources.empty_center_coupons
import anymore.feature_vip.generated.resources.empty_my_coupons
import anymore.feature_vip.generated.resources.empty_traffic_vouchers
import anymore.feature_vip.generated.resources.exchange_code
import anymore.feature_vip.generated.resources.exchange_coupon
import anymore.feature_vip.generated.resources.free_user
import anymore.feature_vip.generated.resources.load_more
import anymore.feature_vip.generated.resources.loading
import anymore.feature_vip.generated.resources.my_traffic_vouchers
import anymore.feature_vip.generated.resources.no_coupon
import anymore.feature_vip.generated.resources.not_selected
import anymore.feature_vip.generated.resources.receive
import anymore.feature_vip.generated.resources.redeem
import anymore.feature_vip.generated.resources.select
import anymore.feature_vip.generated.resources.traffic_voucher_exchange
import anymore.feature_vip.generated.resources.traffic_voucher_total
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCard
import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppSwitch
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.theme.AppTheme
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * Shows the member's plan, its expiry and, for paying members, an auto-renew switch. It draws
 * nothing when `membership` is null and not loading.
 */
@Composable
internal fun CurrentMembershipCard(
    membership: Contract.CurrentMembershipUi?,
    isLoading: Boolean,
    isTogglingAutoRenew: Boolean,
    onToggleAutoRenew: () -> Unit,
) {
    // The spinner only replaces the card when nothing has been loaded yet. A refresh while
    // `membership` is already set keeps showing the old card rather than flashing a spinner.
    if (isLoading && membership == null) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            AppCircularProgress()
        }
        return
    }
    // With no membership and no load running, the card is left out completely and takes no space.
    if (membership == null) {
        return
    }
    AppCard(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AppText(text = stringResource(Res.string.current_member), style = AppTheme.typography.labelLarge)
            // `isFreeUser` takes priority, so the localized free-user text is shown and `planName`
            // is ignored for free users.
            AppText(
                text = if (membership.isFreeUser) {
                    stringResource(Res.string.free_user)
                } else {
                    membership.planName
                },
                style = AppTheme.typography.titleLarge,
            )
            // The expiry text is always shown, whatever the membership kind.
            // `resolveMembershipExpiry` turns `expiryLabel` into the displayed string.
            AppText(
                text = resolveMembershipExpiry(membership.expiryLabel),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.text.secondary,
            )
            // The auto-renew row only appears when `hasMembership` is true. A free user never sees
            // a switch to turn on.
            if (membership.hasMembership) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = stringResource(Res.string.auto_renew),
                        style = AppTheme.typography.bodyMedium,
                    )
                    // The switch shows `membership.autoRenew` but ignores the new value it
                    // reports. `onToggleAutoRenew` takes no argument, so the state holder decides
                    // the next value from what it already holds.
                    AppSwitch(
                        checked = membership.autoRenew,
                        onCheckedChange = {
                            if (!isTogglingAutoRenew) {
                                // The switch is already disabled while `isTogglingAutoRenew` is
                                // true. This second check also drops a change event that arrives
                                // in the same frame, so only one toggle request is sent per round
                                // trip.
                                onToggleAutoRenew()
                            }
                        },
                        enabled = !isTogglingAutoRenew,
                    )
                }
            }
        }
    }
}

/**
 * Shows one coupon slot in a form: the label, the current selection (or a "not selected" text), a
 * Select button and, only when something is chosen, a Clear button. A null `selectedLabel` is the
 * only signal that nothing is selected.
 */
@Composable
internal fun CouponSelectorRow(
    label: String,
    selectedLabel: String?,
    onSelect: () -> Unit,
    onClear: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `weight(1f)` gives the text column all the width the buttons leave free. This pushes the
        // buttons to the right edge, and long labels wrap instead of squeezing the buttons.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(text = label, style = AppTheme.typography.labelMedium)
            AppText(
                text = selectedLabel ?: stringResource(Res.string.not_selected),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
        }
        AppButton(
            text = stringResource(Res.string.select),
            onClick = onSelect,
            style = AppButtonStyle.Secondary,
            size = AppButtonSize.Small,
        )
        // Clear only appears when there is something to clear. Changing `selectedLabel` to null
        // removes the button on the next recomposition.
        if (selectedLabel != null) {
            AppButton(
                text = stringResource(Res.string.clear),
                onClick = onClear,
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
            )
        }
    }
}

/**
 * Lets the user pick one coupon from `coupons`, or explicitly pick none. The result goes to
 * `onSelect` as `(id, label)`, or `(null, null)` for "no coupon". The dialog does not close itself
 * after a selection, so the caller must stop composing it, usually inside `onSelect`.
 */
@Composable
internal fun CouponPickerDialog(
    title: String,
    coupons: List<Contract.CouponItemUi>,
    isLoading: Boolean,
    onSelect: (Int?, String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // This scope is cancelled when the dialog leaves the composition. A selection coroutine that
    // has not started by then never reaches `onSelect`.
    val scope = rememberCoroutineScope()
    // The selection is delivered from a coroutine rather than directly from the click handler.
    val selectCoupon: (Int?, String?) -> Unit = { id, label ->
        scope.launch { onSelect(id, label) }
    }

    // `visible` is fixed to true, so the caller shows or hides the dialog by composing it or not.
    // The outside-tap dismiss and the single confirm button both just call `onDismiss` without
    // selecting anything.
    AppDialog(
        visible = true,
        onDismissRequest = onDismiss,
        title = title,
        confirmText = stringResource(Res.string.close),
        onConfirm = onDismiss,
    ) {
        // Loading takes priority over the list. While `isLoading` is true, no coupons and no "no
        // coupon" option are shown, even if `coupons` is not empty.
        if (isLoading) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                AppCircularProgress()
            }
        } else if (coupons.isEmpty()) {
            // With an empty list, only a message appears. In that state the "no coupon" option is
            // not offered, so the user can only close the dialog.
            AppText(
                text = stringResource(Res.string.empty_available_coupons),
                color = AppTheme.colors.text.secondary,
            )
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Sends nulls for both id and label. `CouponSelectorRow` reads a null label as
                // "not selected", so this clears the caller's choice.
                AppButton(
                    text = stringResource(Res.string.no_coupon),
                    onClick = { selectCoupon(null, null) },
                    style = AppButtonStyle.Text,
                    size = AppButtonSize.Small,
                )
                // `appCardStyle` comes before `clickable`, and `padding` comes after it. That
                // order puts the click area and its ripple over the card's whole padded box. Each
                // coupon's label is built as `name · discountLabel`; for example, name "Welcome"
                // and discount "10% off" give "Welcome · 10% off". That is the text the selector
                // row will later show.
                coupons.forEach { ui ->
                    Column(
                        // The card itself has no inner padding so the whole card area is clickable.
                        modifier = Modifier
                            .fillMaxWidth()
                            .appCardStyle(contentPadding = 0.dp)
                            .clickable { selectCoupon(ui.id, "${ui.name} · ${ui.discountLabel}") }
                            .padding(12.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        AppText(
                            text = ui.name,
                            style = AppTheme.typography.titleSmall,
                        )
                        AppText(
                            text = ui.discountLabel,
                            style = AppTheme.typography.bodyMedium,
                        )
                        // Joins the minimum-spend and expiry labels with a middle dot on one line.
                        // The list items in `CouponItemCard` instead format the same two values
                        // through the `coupon_expires` string resource.
                        AppText(
                            text = "${ui.minAmountLabel} · ${ui.expiresAtDisplay}",
                            style = AppTheme.typography.bodySmall,
                            color = AppTheme.colors.text.secondary,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the coupon wallet as three tab chips above the active panel. Tapping a chip only sends
 * `SelectCouponPanelTab`; the highlight moves once the new `couponPanelTab` comes back in `state`.
 */
@Composable
internal fun WalletCouponsContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AppChip(
                text = stringResource(Res.string.coupon_tab_mine),
                isSelected = state.couponPanelTab == Contract.CouponPanelTab.My,
                onClick = { onEvent(Contract.Event.SelectCouponPanelTab(Contract.CouponPanelTab.My)) },
            )
            AppChip(
                text = stringResource(Res.string.coupon_tab_center),
                isSelected = state.couponPanelTab == Contract.CouponPanelTab.Center,
                onClick = { onEvent(Contract.Event.SelectCouponPanelTab(Contract.CouponPanelTab.Center)) },
            )
            AppChip(
                text = stringResource(Res.string.exchange_code),
                isSelected = state.couponPanelTab == Contract.CouponPanelTab.Exchange,
                onClick = {
                    onEvent(
                        Contract.Event.SelectCouponPanelTab(Contract.CouponPanelTab.Exchange),
                    )
                },
            )
        }
        // The `when` covers all three tabs with no `else`. A new `CouponPanelTab` value will not
        // compile until a panel is added here.
        when (state.couponPanelTab) {
            Contract.CouponPanelTab.My -> MyCouponsList(state, onEvent)
            Contract.CouponPanelTab.Center -> CouponCenterList(state, onEvent)
            Contract.CouponPanelTab.Exchange -> CouponExchangePanel(state, onEvent)
        }
    }
}

@Composable
private fun MyCouponsList(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // A full-size spinner only appears for the first page, while the list is still empty. Later
    // pages keep the list on screen, and the load-more button shows the progress instead.
    if (state.isLoadingMyCoupons && state.myCoupons.isEmpty()) {
        Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
            AppCircularProgress()
        }
        return
    }
    // An empty result after loading shows the empty state. Here it also replaces the load-more
    // button, so an empty first page cannot ask for more.
    if (state.myCoupons.isEmpty()) {
        AppEmptyState(title = stringResource(Res.string.empty_my_coupons))
        return
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        state.myCoupons.forEach { ui ->
            CouponItemCard(ui)
        }
        // `myCouponsHasMore` decides whether a next page can be requested. Disabling the button
        // while `isLoadingMyCoupons` is true stops duplicate `LoadMoreMyCoupons` events for the
        // same page.
        if (state.myCouponsHasMore) {
            AppButton(
                text = if (state.isLoadingMyCoupons) {
                    stringResource(Res.string.loading)
                } else {
                    stringResource(Res.string.load_more)
                },
                onClick = { onEvent(Contract.Event.LoadMoreMyCoupons) },
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Secondary,
                loading = state.isLoadingMyCoupons,
                enabled = !state.isLoadingMyCoupons,
            )
        }
    }
}

/**
 * Lists the coupons that can be claimed, each with its own receive button. Claims are tracked
 * through `receivingCouponId` in the state.
 */
@Composable
private fun CouponCenterList(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Unlike `MyCouponsList`, any load, including a refresh with data already present, replaces
    // the whole list with the spinner. There is no paging here.
    if (state.isLoadingCenterCoupons) {
        Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
            AppCircularProgress()
        }
        return
    }
    if (state.centerCoupons.isEmpty()) {
        AppEmptyState(title = stringResource(Res.string.empty_center_coupons))
        return
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        state.centerCoupons.forEach { ui ->
            AppCard(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    AppText(text = ui.name, style = AppTheme.typography.titleSmall)
                    AppText(
                        text = ui.discountLabel,
                        style = AppTheme.typography.bodyMedium,
                    )
                    // `coupon_remaining` is filled with two arguments in order: the validity
                    // label, then the remaining count.
                    AppText(
                        text = stringResource(Res.string.coupon_remaining, ui.validLabel, ui.remaining),
                        style = AppTheme.typography.bodySmall,
                        color = AppTheme.colors.text.secondary,
                    )
                    // The block reason only appears when the state provides one, in the error
                    // color under the remaining-count line.
                    ui.blockMessage?.let {
                        AppText(
                            text = it,
                            style = AppTheme.typography.bodySmall,
                            color = AppTheme.colors.fill.error,
                        )
                    }
                    // The label follows `canReceive`. A blocked coupon keeps its button visible
                    // but disabled, with the "cannot receive" text. Only the coupon whose id
                    // equals `receivingCouponId` shows a spinner. The other coupons' buttons stay
                    // enabled during that claim, so a second claim can be started.
                    AppButton(
                        text = stringResource(if (ui.canReceive) Res.string.receive else Res.string.cannot_receive),
                        onClick = { onEvent(Contract.Event.ReceiveCenterCoupon(ui.id)) },
                        modifier = Modifier.align(Alignment.End),
                        style = AppButtonStyle.Secondary,
                        size = AppButtonSize.Small,
                        loading = state.receivingCouponId == ui.id,
                        enabled = ui.canReceive && state.receivingCouponId != ui.id,
                    )
                }
            }
        }
    }
}

/**
 * Takes a coupon exchange code and submits it. The field is fully controlled, so each keystroke
 * goes out as `UpdateCouponExchangeCode`, and the text only changes once the state sends
 * `couponExchangeCode` back. An empty code is not checked here; `ExchangeCoupon` is sent anyway.
 */
@Composable
private fun CouponExchangePanel(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AppTextField(
            value = state.couponExchangeCode,
            onValueChange = { onEvent(Contract.Event.UpdateCouponExchangeCode(it)) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(Res.string.exchange_code),
        )
        AppButton(
            text = stringResource(Res.string.exchange_coupon),
            onClick = { onEvent(Contract.Event.ExchangeCoupon) },
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Primary,
            size = AppButtonSize.Large,
            loading = state.isExchangingCoupon,
            enabled = !state.isExchangingCoupon,
        )
    }
}

/**
 * Shows a coupon the user already owns, without any action. The name is cut to one line with an
 * ellipsis so long names keep every card the same height.
 */
@Composable
private fun CouponItemCard(ui: Contract.CouponItemUi) {
    val colors = AppTheme.colors
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .appCardStyle(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(
            text = ui.name,
            style = AppTheme.typography.titleSmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        AppText(
            text = ui.discountLabel,
            style = AppTheme.typography.bodyLarge,
            color = colors.interactive.primary,
        )
        // `coupon_expires` gets the minimum-spend label first and the expiry display second.
        // Swapping them changes which value fills which slot in the localized text.
        AppText(
            text = stringResource(Res.string.coupon_expires, ui.minAmountLabel, ui.expiresAtDisplay),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.secondary,
        )
    }
}

/**
 * Adds its children directly into the caller's layout with no container of its own: a redeem
 * heading, a code row, a list heading and then the voucher list. Their stacking and spacing come
 * from the parent. The redeem flow and the paging both work through `onEvent`.
 */
@Composable
internal fun TrafficVoucherSection(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    AppText(
        text = stringResource(Res.string.traffic_voucher_exchange),
        style = AppTheme.typography.titleMedium,
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `weight(1f)` only works because this field sits inside the `Row`. It gives the field all
        // the width left over after the small Redeem button.
        AppTextField(
            value = state.trafficVoucherCode,
            onValueChange = { onEvent(Contract.Event.UpdateTrafficVoucherCode(it)) },
            modifier = Modifier.weight(1f),
            placeholder = stringResource(Res.string.exchange_code),
        )
        AppButton(
            text = stringResource(Res.string.redeem),
            onClick = { onEvent(Contract.Event.RedeemTrafficVoucher) },
            style = AppButtonStyle.Secondary,
            size = AppButtonSize.Small,
            loading = state.isRedeemingTrafficVoucher,
            enabled = !state.isRedeemingTrafficVoucher,
        )
    }
    AppText(
        text = stringResource(Res.string.my_traffic_vouchers),
        style = AppTheme.typography.titleMedium,
    )
    // Same first-page rule as `MyCouponsList`. The spinner only shows while the list is empty;
    // otherwise the existing vouchers stay visible while more load.
    if (state.isLoadingTrafficVouchers && state.trafficVouchers.isEmpty()) {
        AppCircularProgress()
    } else if (state.trafficVouchers.isEmpty()) {
        AppText(
            text = stringResource(Res.string.empty_traffic_vouchers),
            color = AppTheme.colors.text.secondary,
        )
    } else {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            state.trafficVouchers.forEach { ui ->
                AppCard(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // The remaining amount is the main figure on each card. The total and the
                        // expiry go into the `traffic_voucher_total` format below it.
                        AppText(ui.bytesRemainingDisplay, style = AppTheme.typography.titleMedium)
                        AppText(
                            text = stringResource(
                                Res.string.traffic_voucher_total,
                                ui.bytesTotalDisplay,
                                ui.expiresAtDisplay,
                            ),
                            style = AppTheme.typography.bodySmall,
                            color = AppTheme.colors.text.secondary,
                        )
                        // The status text uses the theme's primary color when `usable` is true and
                        // the error color otherwise. Only the color follows the flag; the wording
                        // comes as-is from `status`.
                        AppText(
                            text = ui.status,
                            style = AppTheme.typography.labelSmall,
                            color = if (ui.usable) AppTheme.colors.theme.primary else AppTheme.colors.fill.error,
                        )
                    }
                }
            }
            // Paging works as it does for my coupons. The button is only shown while
            // `trafficVouchersHasMore` is true and is disabled during a load, so each page is
            // requested once.
            if (state.trafficVouchersHasMore) {
                AppButton(
                    text = if (state.isLoadingTrafficVouchers) {
                        stringResource(Res.string.loading)
                    } else {
                        stringResource(Res.string.load_more)
                    },
                    onClick = { onEvent(Contract.Event.LoadMoreTrafficVouchers) },
                    modifier = Modifier.fillMaxWidth(),
                    style = AppButtonStyle.Secondary,
                    loading = state.isLoadingTrafficVouchers,
                    enabled = !state.isLoadingTrafficVouchers,
                )
            }
        }
    }
}
