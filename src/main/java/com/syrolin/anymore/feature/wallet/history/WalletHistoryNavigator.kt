/*
 * Resolves a route string to the initial wallet history tab, gets a view model built for that tab
 * through a custom factory, and renders the screen from the view model's collected state, sending
 * events back to it.
 */
package com.syrolin.anymore.feature.wallet.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syrolin.anymore.feature.wallet.history.ui.Contract
import com.syrolin.anymore.feature.wallet.history.ui.WalletHistoryScreen
import com.syrolin.anymore.feature.wallet.history.ui.WalletHistoryViewModel
import com.syrolin.anymore.feature.wallet.history.ui.createWalletHistoryViewModel

import kotlin.reflect.KClass

@Composable
fun WalletHistoryNavigator(initialTabRoute: String = Contract.Tab.Recharge.route) {
    val initialTab = Contract.Tab.fromRoute(initialTabRoute)
    // The factory only runs when no view model exists yet for this owner; a cached one keeps its
    // original tab even if initialTabRoute changes.
    val vm: WalletHistoryViewModel = viewModel(factory = WalletHistoryViewModelFactory(initialTab))
    val state by vm.state.collectAsState()
    WalletHistoryScreen(state = state, onEvent = vm::onEvent)
}

private class WalletHistoryViewModelFactory(
    private val initialTab: Contract.Tab,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Any class other than WalletHistoryViewModel makes creation fail with
        // IllegalArgumentException.
        return when (modelClass) {
            WalletHistoryViewModel::class -> createWalletHistoryViewModel(initialTab) as T
            else -> throw IllegalArgumentException("Unknown ViewModel: ${modelClass.simpleName}")
        }
    }
}
