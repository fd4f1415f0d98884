/*
 * Builds a WalletHistoryViewModel for a starting tab, taking the wallet log and traffic log use
 * cases from WalletWiring and TrafficWiring.
 */
package com.syrolin.anymore.feature.wallet.history.ui

import com.syrolin.anymore.service.traffic.TrafficWiring
import com.syrolin.anymore.service.wallet.WalletWiring

fun createWalletHistoryViewModel(initialTab: Contract.Tab): WalletHistoryViewModel =
    WalletHistoryViewModel(
        initialTab,
        WalletWiring.listLogsUseCase,
        TrafficWiring.getTrafficLogsUseCase,
    )
