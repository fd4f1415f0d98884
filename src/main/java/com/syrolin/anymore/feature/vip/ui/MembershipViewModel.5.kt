package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.traffic.domain.GetTrafficBalanceUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficPricesUseCase
import com.syrolin.anymore.service.wallet.domain.GetWalletBalanceUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
    private val getTrafficBalanceUseCase: GetTrafficBalanceUseCase,
    private val getTrafficPricesUseCase: GetTrafficPricesUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * Loads wallet balance (if not yet known), traffic balance and traffic prices.
     * Skips the network when options and balance are already present, unless [forceBalance] is set.
     */
    private fun loadTrafficIfNeeded(forceBalance: Boolean) {
        // Stops a second load from starting while one is still running.
        if (_state.value.isLoadingTraffic) return
        if (!forceBalance &&
            _state.value.trafficOptions.isNotEmpty() &&
            _state.value.trafficBalance != null
        ) {
            // The cached path still refreshes the preview, as a fresh load does.
            scheduleTrafficPreview()
            return
        }
        viewModelScope.launch {
            _state.update {
                it.copy(isLoadingTraffic = true)
            }
            // The wallet balance is fetched only while unknown; a failed wallet call leaves it
            // null so the next load retries it and does not block the traffic data.
            if (_state.value.walletBalance == null) {
                when (val walletResult = getWalletBalanceUseCase()) {
                    is AppResult.Success -> _state.update {
                        it.copy(
                            walletBalance = walletResult.data?.balance,
                            walletFrozenBalance = walletResult.data?.frozenBalance,
                        )
                    }
                    is AppResult.Failure,
                    is AppResult.Exception,
                    -> Unit
                }
            }
            // Both calls run one after the other, and prices are fetched even when the balance
            // call has already failed.
            val balanceResult = getTrafficBalanceUseCase()
            val priceResult = getTrafficPricesUseCase()
            // Order decides which error is shown: a Failure on either call wins over an Exception
            // on the other, and a balance problem wins over a price problem.
            when {
                // A Failure with a null error clears errorMessage rather than falling back to a
                // default message.
                balanceResult is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoadingTraffic = false,
                        errorMessage = balanceResult.error?.let(Contract.UserMessage::RemoteError),
                    )
                }
                priceResult is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoadingTraffic = false,
                        errorMessage = priceResult.error?.let(Contract.UserMessage::RemoteError),
                    )
                }
                // An exception without a message falls back to a fixed message for the request
                // that failed.
                balanceResult is AppResult.Exception -> _state.update {
                    it.copy(
                        isLoadingTraffic = false,
                        errorMessage = balanceResult.throwable.message
                            ?.let(Contract.UserMessage::RemoteError)
                            ?: Contract.UserMessage.LoadTrafficInfoFailed,
                    )
                }
                priceResult is AppResult.Exception -> _state.update {
                    it.copy(
                        isLoadingTraffic = false,
                        errorMessage = priceResult.throwable.message
                            ?.let(Contract.UserMessage::RemoteError)
                            ?: Contract.UserMessage.LoadTrafficPricesFailed,
                    )
                }
                else -> {
                    // Reached only when neither result is a Failure or an Exception, so both casts
                    // hold.
                    val balance = (balanceResult as AppResult.Success).data
                    val prices = (priceResult as AppResult.Success).data
                    val balanceUi = balance?.let(TrafficPurchaseLogic::toBalanceUi)
                    val trafficOptions = (prices?.options ?: emptyList()).map { option ->
                        Contract.TrafficPriceItem(
                            trafficBytes = option.trafficBytes,
                            trafficDisplay = option.trafficDisplay,
                            label = option.label,
                            price = option.price,
                        )
                    }
                    val trafficTiers = (prices?.tiers ?: emptyList()).map { tier ->
                        Contract.TrafficPriceTierUi(
                            minGb = tier.minGb,
                            multiplier = tier.multiplier,
                            label = tier.label,
                            discountLabel = tier.discountLabel,
                        )
                    }
                    // A selection made before a reload is kept; otherwise the first option is
                    // picked, or null when there are no options.
                    _state.update {
                        it.copy(
                            isLoadingTraffic = false,
                            trafficBalanceDisplay = balanceUi?.totalAvailableDisplay ?: "--",
                            trafficBalance = balanceUi,
                            monthlyQuotaDisplay = balance?.monthlyQuotaDisplay ?: "",
                            trafficUnitPriceCents = prices?.unitPriceLabel ?: "",
                            trafficUnitPrice = prices?.unitPrice ?: 0.0,
                            trafficTiers = trafficTiers,
                            trafficTiersNote = prices?.tiersNote ?: "",
                            trafficOptions = trafficOptions,
                            selectedTrafficOption = it.selectedTrafficOption
                                ?: trafficOptions.firstOrNull(),
                        )
                    }
                    // Runs after the state holds the new options, so the preview uses them.
                    scheduleTrafficPreview()
                }
            }
        }
    }

}
