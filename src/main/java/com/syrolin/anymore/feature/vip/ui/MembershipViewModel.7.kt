package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.traffic.domain.GetTrafficLogsUseCase
import com.syrolin.anymore.service.wallet.domain.GetWalletBalanceUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds wallet balance and paged traffic logs in a single state flow.
 */
class MembershipViewModel(
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
    private val getTrafficLogsUseCase: GetTrafficLogsUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    // Loads traffic logs 20 per page; a refresh restarts at page 1, otherwise the next page is appended.
    private fun loadTrafficLogs(refresh: Boolean) {
        val current = _state.value
        // A refresh is skipped only while another refresh runs. A next-page load is skipped when
        // no pages remain or when any load is already running. The else branch groups all three
        // ORed checks.
        if (if (refresh) current.isLoadingTrafficLogs else !current.trafficLogsHasMore ||
                current.trafficLogsLoadingMore || current.isLoadingTrafficLogs
        ) {
            return
        }

        // The page number comes from the state snapshot taken before the launch. On failure the
        // page is not advanced, so a retry asks for the same page.
        val targetPage = if (refresh) 1 else current.trafficLogsPage + 1
        viewModelScope.launch {
            _state.update {
                if (refresh) {
                    it.copy(isLoadingTrafficLogs = true)
                } else {
                    it.copy(trafficLogsLoadingMore = true)
                }
            }
            // A blank filter is sent as null, not as an empty string.
            val typeFilter = _state.value.trafficLogsTypeFilter.takeIf { it.isNotBlank() }
            when (val result = getTrafficLogsUseCase(targetPage, 20, typeFilter)) {
                is AppResult.Success -> {
                    val page = result.data
                    val newLogs = (page?.logs ?: emptyList()).map {
                        Contract.TrafficLogItemUi(
                            id = it.id,
                            type = it.type,
                            amountDisplay = it.amountDisplay,
                            balanceType = it.balanceType,
                            remark = it.remark,
                            createdAtDisplay = it.createdAtDisplay,
                            isDeposit = it.amount >= 0L,
                        )
                    }
                    // A missing page counts as total 0, which clears trafficLogsHasMore.
                    val total = page?.total ?: 0
                    _state.update {
                        // Appended pages skip entries whose id is already listed.
                        val merged = if (refresh) newLogs else {
                            val existingIds = it.trafficLogs.map { l -> l.id }.toSet()
                            it.trafficLogs + newLogs.filter { l -> l.id !in existingIds }
                        }
                        it.copy(
                            trafficLogs = merged,
                            isLoadingTrafficLogs = false,
                            trafficLogsLoadingMore = false,
                            trafficLogsHasMore = merged.size < total && newLogs.isNotEmpty(),
                            trafficLogsPage = targetPage,
                            trafficLogsTotal = total,
                        )
                    }
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            userMessage = result.error?.let(Contract.UserMessage::RemoteError),
                            isLoadingTrafficLogs = false,
                            trafficLogsLoadingMore = false,
                            )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            userMessage = result.throwable.message
                                ?.let(Contract.UserMessage::RemoteError)
                                ?: Contract.UserMessage.LoadLogsFailed,
                            isLoadingTrafficLogs = false,
                            trafficLogsLoadingMore = false,
                                )
                    }
                }
            }
        }
    }

    /**
     * Loads the wallet only if no balance has been loaded yet.
     */
    private fun loadWalletIfNeeded() {
        loadWallet(force = false)
    }

    private fun loadWallet(force: Boolean) {
        if (_state.value.isLoadingWallet) return
        // Without force, an already loaded balance is kept and no request is made.
        if (!force && _state.value.walletBalance != null) return

        viewModelScope.launch {
            _state.update { it.copy(isLoadingWallet = true) }
            when (val result = getWalletBalanceUseCase()) {
                is AppResult.Success -> _state.update {
                    // scheduleMembershipPreview runs only after a successful wallet load, once the
                    // balance is in state.
                    it.copy(
                        walletBalance = result.data?.balance,
                        walletFrozenBalance = result.data?.frozenBalance,
                        isLoadingWallet = false,
                    )
                }.also { scheduleMembershipPreview() }

                is AppResult.Failure -> _state.update {
                    it.copy(
                        userMessage = result.error?.let(Contract.UserMessage::RemoteError),
                        isLoadingWallet = false,
                    )
                }

                is AppResult.Exception -> _state.update {
                    it.copy(
                        userMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError)
                            ?: Contract.UserMessage.LoadBalanceFailed,
                        isLoadingWallet = false,
                    )
                }
            }
        }
    }

}
