/*
 * Renders the membership purchase screen as a stateless composable: it reads a Contract.State and
 * reports user actions back through onEvent. Error and success messages in state are copied into
 * local pending slots, and the state copies are cleared at once with dismiss events; the snackbar
 * then shows the local copy. The page shows membership, traffic or wallet content for the selected
 * tab, with a bottom pay bar chosen by two predicate helpers. Layered over the page in the same
 * Box are recharge and payment sheets, a QR payment overlay, a cancel-order dialog, two coupon
 * pickers and a wallet invoice overlay, each fed from the same state.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.cancel_order_confirm_message
import anymore.feature_vip.generated.resources.cancel_order_confirm_title
import anymore.feature_vip.generated.resources.cancel
import anymore.feature_vip.generated.resources.confirm
import anymore.feature_vip.generated.resources.membership_plans_title
import anymore.feature_vip.generated.resources.membership_tab_membership
import anymore.feature_vip.generated.resources.membership_tab_traffic
import anymore.feature_vip.generated.resources.membership_tab_wallet
import anymore.feature_vip.generated.resources.pick_membership_coupon
import anymore.feature_vip.generated.resources.pick_traffic_coupon

import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppSettingsPage
import com.syrolin.anymore.ui.component.AppTabRow
import com.syrolin.anymore.ui.component.AppTabRowStyle
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState

import org.jetbrains.compose.resources.stringResource

@Composable
fun MembershipScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit
) {
    val snackbarHostState = rememberAppSnackbarHostState()
    // The pending slots are remembered across recompositions, so the text stays available after
    // the state field has been reset to null.
    var pendingUserMessage by remember {
        mutableStateOf<Contract.UserMessage?>(null)
    }
    var pendingSuccessMessage by remember {
        mutableStateOf<Contract.UserMessage?>(null)
    }
    val pageScrollState = rememberScrollState()

    // Keyed on state.userMessage, so it reruns when the value changes. A non-null message is moved
    // to the local slot and DismissError is sent. When state then becomes null, the effect reruns
    // but does nothing.
    LaunchedEffect(state.userMessage) {
        val message = state.userMessage
        if (message != null) {
            pendingUserMessage = message
            onEvent(Contract.Event.DismissError)
        }
    }
    // Same handoff for success messages, cleared with DismissSuccess instead.
    LaunchedEffect(state.successMessage) {
        val message = state.successMessage
        if (message != null) {
            pendingSuccessMessage = message
            onEvent(Contract.Event.DismissSuccess)
        }
    }
    // The effect is keyed on the pending message. If a new message replaces it while the snackbar
    // is still showing, the old coroutine is cancelled and the new text is shown. The slot is set
    // back to null only after showSnackbar returns.
    pendingUserMessage?.let { message ->
        val errorText = resolveUserMessage(message)
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(message = errorText)
            pendingUserMessage = null
        }
    }
    pendingSuccessMessage?.let { message ->
        val successText = resolveUserMessage(message)
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(message = successText)
            pendingSuccessMessage = null
        }
    }

    // Children of this Box are drawn in declaration order. The sheets, dialogs and overlays
    // declared after AppSettingsPage therefore sit above the page.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AppSettingsPage(
            title = stringResource(Res.string.membership_plans_title),
            contentWidth = AppPageWidth.Wide,
            snackbarHostState = snackbarHostState,
            scrollState = pageScrollState,
            bottomBar = {
                when {
                    // The when has no else branch. If neither predicate holds, no bottom bar is
                    // shown. If both hold, the membership bar wins because it is checked first.
                    shouldShowMembershipPayBar(state) -> MembershipBottomPayBar(
                        state = state,
                        onEvent = onEvent
                    )
                    shouldShowTrafficPayBar(state) -> TrafficBottomPayBar(
                        state = state,
                        onEvent = onEvent
                    )
                }
            }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Rebuilt on each composition. orEmpty turns a tab with no entry here into an
                // empty label rather than null.
                val tabLabels = mapOf(
                    Contract.Tab.Membership to stringResource(Res.string.membership_tab_membership),
                    Contract.Tab.Traffic to stringResource(Res.string.membership_tab_traffic),
                    Contract.Tab.Wallet to stringResource(Res.string.membership_tab_wallet)
                )
                // The tab row appears only in Full mode. In any other mode, only the content of
                // state.selectedTab is shown, with no way to switch tabs on this screen.
                if (state.presentationMode == MembershipPresentationMode.Full) {
                    AppTabRow(
                        tabs = state.orderedTabs,
                        selectedTab = state.selectedTab,
                        onSelectedTabChange = { onEvent(Contract.Event.SelectTab(it)) },
                        style = AppTabRowStyle.Underline,
                        label = { tab -> tabLabels[tab].orEmpty() }
                    )
                }
                when (state.selectedTab) {
                    Contract.Tab.Membership -> MembershipTabContent(
                        state = state,
                        onEvent = onEvent
                    )

                    // Only the traffic tab receives the shared page scroll state, so it can read
                    // or drive the scroll of the whole page.
                    Contract.Tab.Traffic -> TrafficTabContent(
                        state = state,
                        scrollState = pageScrollState,
                        onEvent = onEvent
                    )

                    Contract.Tab.Wallet -> WalletTabContent(
                        state = state,
                        onEvent = onEvent
                    )
                }
            }
        }
        // The recharge and payment sheets are composed on every pass with the full state and event
        // sink.
        RechargeSheet(
            state = state,
            onEvent = onEvent
        )
        PaymentSheet(
            state = state,
            onEvent = onEvent
        )
        // Receives only the QR payment data and the loading flag. Closing it sends
        // DismissQrPayment.
        PlatformQrPaymentOverlay(
            qrPayment = state.qrPayment,
            isPaymentLoading = state.isPaymentLoading,
            onDismiss = { onEvent(Contract.Event.DismissQrPayment) }
        )
        val cancelOrderTitle = stringResource(Res.string.cancel_order_confirm_title)
        val cancelOrderMessage = stringResource(Res.string.cancel_order_confirm_message)
        val confirmText = stringResource(Res.string.confirm)
        val cancelText = stringResource(Res.string.cancel)
        // Visible while pendingCancelOrderNo is non-null. Dismissing and tapping cancel both send
        // DismissCancelOrder. Confirm sends ConfirmCancelOrder, which carries no order number
        // itself.
        AppDialog(
            visible = state.pendingCancelOrderNo != null,
            onDismissRequest = { onEvent(Contract.Event.DismissCancelOrder) },
            title = cancelOrderTitle,
            message = cancelOrderMessage,
            confirmText = confirmText,
            onConfirm = { onEvent(Contract.Event.ConfirmCancelOrder) },
            cancelText = cancelText,
            onCancel = { onEvent(Contract.Event.DismissCancelOrder) }
        )
        // Each picker is composed only while its flag is set. A chosen coupon's id and code are
        // wrapped in the membership-specific or traffic-specific select event.
        if (state.showMembershipCouponPicker) {
            CouponPickerDialog(
                title = stringResource(Res.string.pick_membership_coupon),
                coupons = state.membershipAvailableCoupons,
                isLoading = state.isLoadingMembershipCoupons,
                onSelect = { id, code -> onEvent(Contract.Event.SelectMembershipCoupon(id, code)) },
                onDismiss = { onEvent(Contract.Event.CloseMembershipCouponPicker) }
            )
        }
        if (state.showTrafficCouponPicker) {
            CouponPickerDialog(
                title = stringResource(Res.string.pick_traffic_coupon),
                coupons = state.trafficAvailableCoupons,
                isLoading = state.isLoadingTrafficCoupons,
                onSelect = { id, code -> onEvent(Contract.Event.SelectTrafficCoupon(id, code)) },
                onDismiss = { onEvent(Contract.Event.CloseTrafficCouponPicker) }
            )
        }

        // Declared last, so it is drawn above every other layer in the Box.
        WalletInvoiceOverlay(state = state, onEvent = onEvent)
        }
    }
