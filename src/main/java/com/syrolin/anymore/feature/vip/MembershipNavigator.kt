/*
 * Hosts the membership feature: it builds an entry configuration, gets a keyed MembershipViewModel
 * through a factory, and renders MembershipScreen from the view model's collected state. User
 * events from the screen go back through viewModel::onEvent. Three effects connect outside inputs
 * to the view model: an optional wallet sub-tab and an optional stream of QR payment requests are
 * passed in, and one-off effects come out, with URLs opened through the platform actions.
 */
package com.syrolin.anymore.feature.vip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syrolin.anymore.feature.vip.ui.Contract
import com.syrolin.anymore.feature.vip.ui.MembershipScreen
import com.syrolin.anymore.feature.vip.ui.MembershipViewModel
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.lib.pay.QrPaymentRequest
import com.syrolin.lib.pay.ThirdPartyPaymentLauncher

import kotlinx.coroutines.flow.SharedFlow

@Composable
fun MembershipNavigator(
    presentationMode: MembershipPresentationMode = MembershipPresentationMode.Full,
    initialTab: MembershipEntryTab = MembershipEntryTab.Membership,
    forceInitialTab: Boolean = false,
    walletInitialSubTab: MembershipWalletSubTab? = null,
    qrPaymentRequests: SharedFlow<QrPaymentRequest>? = null,
) {
    // Remembered so that recomposition reuses the same launcher rather than creating a new one.
    val paymentLauncher = remember { ThirdPartyPaymentLauncher() }
    val entryConfig = remember(presentationMode, initialTab, forceInitialTab) {
        membershipEntryConfig(
            presentationMode,
            initialTab,
            forceInitialTab,
        )
    }
    // A distinct view model per entry configuration.
    val viewModelKey = "${presentationMode.name}-${initialTab.name}-$forceInitialTab"
    // A new factory is built on every recomposition, but viewModel() uses it only when no instance
    // exists yet for viewModelKey. walletInitialSubTab and qrPaymentRequests are not part of that
    // key.
    val factory = MembershipViewModelFactory(
        paymentLauncher,
        entryConfig,
    )
    val viewModel = viewModel<MembershipViewModel>(key = viewModelKey, factory = factory)
    val state by viewModel.state.collectAsState()
    val actions = rememberPlatformActions()

    // Runs again each time the sub-tab changes. A null value sends no event.
    LaunchedEffect(walletInitialSubTab) {
        walletInitialSubTab?.let { subTab ->
            viewModel.onEvent(Contract.Event.SelectWalletSubTab(subTab.toContractWalletSubTab()))
        }
    }
    // Collection is cancelled and restarted when a different flow instance is passed. With null,
    // the effect ends at once.
    LaunchedEffect(qrPaymentRequests) {
        qrPaymentRequests?.collect { request -> viewModel.onQrPaymentRequest(request) }
    }
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is Contract.Effect.OpenUrl -> actions.openUrl(effect.url)
                is Contract.Effect.ShowMessage -> Unit
            }
        }
    }
    MembershipScreen(
        state,
        viewModel::onEvent,
    )
}

/**
 * Overview and Logs both map to RechargeLogs, so either entry opens the same wallet sub-tab.
 */
private fun MembershipWalletSubTab.toContractWalletSubTab(): Contract.WalletSubTab = when (this) {
    MembershipWalletSubTab.Overview -> Contract.WalletSubTab.RechargeLogs
    MembershipWalletSubTab.Coupons -> Contract.WalletSubTab.Coupons
    MembershipWalletSubTab.Orders -> Contract.WalletSubTab.Orders
    MembershipWalletSubTab.Logs -> Contract.WalletSubTab.RechargeLogs
    MembershipWalletSubTab.ConsumeLogs -> Contract.WalletSubTab.ConsumeLogs
}
