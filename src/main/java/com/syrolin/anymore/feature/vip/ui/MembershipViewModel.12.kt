package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.pay.ThirdPartyPaymentOrchestrator
import com.syrolin.anymore.service.pay.domain.CancelOrderUseCase
import com.syrolin.anymore.service.wallet.domain.ListWalletLogsUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val paymentOrchestrator: ThirdPartyPaymentOrchestrator,
    private val listWalletLogsUseCase: ListWalletLogsUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    private var walletLogsPage = 0

    private fun loadWalletLogs(refresh: Boolean) {
        // Skips the call while a load is in flight, so the same page is not fetched or appended
        // twice.
        if (_state.value.isLoadingWalletLogs) return
        if (refresh) walletLogsPage = 1
        // A refresh ignores walletLogsHasMore, so it can restart a list that has reached its end.
        if (!refresh && !_state.value.walletLogsHasMore) return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingWalletLogs = true) }
            when (
                val result = listWalletLogsUseCase(
                    page = walletLogsPage,
                    pageSize = DEFAULT_WALLET_LOGS_PAGE_SIZE,
                )
            ) {
                is AppResult.Success -> {
                    val page = result.data
                    val items = page?.logs.orEmpty().map { log ->
                        Contract.WalletLogItemUi(
                            log.type,
                            // Fall back to the raw type when no label is provided
                            log.typeLabel.ifBlank { log.type },
                            log.amount,
                            log.amountDisplay,
                            log.balanceAfterDisplay,
                            log.remark,
                            log.createdAtDisplay,
                        )
                    }
                    // A refresh replaces the list; paging appends to it.
                    val newItems = if (refresh) items else _state.value.walletLogs + items
                    // Without a server total the count of loaded items stands in, so
                    // walletLogsHasMore turns false. With total 45 and 40 items loaded, more pages
                    // remain; with no total, 40 < 40 ends paging.
                    val total = page?.total ?: newItems.size
                    // The page advances only on success, so a failed page is requested again on
                    // the next call.
                    walletLogsPage += 1
                    _state.update {
                        it.copy(
                            walletLogs = newItems,
                            isLoadingWalletLogs = false,
                            walletLogsHasMore = newItems.size < total,
                        )
                    }
                }

                is AppResult.Failure -> _state.update {
                    // A failure with no error body sets userMessage to null, clearing any earlier
                    // message.
                    it.copy(
                        isLoadingWalletLogs = false,
                        userMessage = result.error?.let { error -> Contract.UserMessage.RemoteError(error) },
                    )
                }

                is AppResult.Exception -> _state.update {
                    // The exception's message is shown if there is one, otherwise a generic
                    // load-failure message.
                    it.copy(
                        isLoadingWalletLogs = false,
                        userMessage = result.throwable.message?.let { message ->
                            Contract.UserMessage.RemoteError(message)
                        } ?: Contract.UserMessage.LoadLogsFailed,
                    )
                }
            }
        }
    }

    private fun cancelOrder(orderNo: String) {
        viewModelScope.launch {
            // Marks which order is being cancelled; every result branch resets it to null.
            _state.update { it.copy(cancellingOrderNo = orderNo) }
            when (val result = cancelOrderUseCase(orderNo)) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            successMessage = Contract.UserMessage.OrderCancelled,
                            cancellingOrderNo = null,
                        )
                    }
                    // Orders and wallet are reloaded so both show the cancellation; the wallet
                    // load is forced.
                    loadOrders()
                    loadWallet(force = true)
                }

                is AppResult.Failure -> _state.update {
                    it.copy(
                        userMessage = result.error?.let { error -> Contract.UserMessage.RemoteError(error) },
                        cancellingOrderNo = null,
                    )
                }

                is AppResult.Exception -> _state.update {
                    it.copy(
                        userMessage = result.throwable.message?.let { message ->
                            Contract.UserMessage.RemoteError(message)
                        } ?: Contract.UserMessage.CancelOrderFailed,
                        cancellingOrderNo = null,
                    )
                }
            }
        }
    }

    private fun openPaymentSheet(kind: Contract.PaymentSheetKind, orderNo: String, amount: Double) {
        paymentOrchestrator.prepareAlipayApp()
        _state.update {
            it.copy(
                paymentSheet = Contract.PaymentSheetState(
                    kind = kind,
                    orderNo = orderNo,
                    amount = amount,
                ),
            )
        }
        onEvent(Contract.Event.LoadPaymentMethods)
    }

    private fun confirmPaymentSheet() {
        val sheet = _state.value.paymentSheet ?: return
        val method = _state.value.selectedPaymentMethod
        // With no method chosen the sheet stays open and the user is prompted.
        if (method == null) {
            _state.update { it.copy(userMessage = Contract.UserMessage.SelectPayment) }
            return
        }
        // The sheet is cleared before payOrder runs.
        _state.update { it.copy(paymentSheet = null) }
        payOrder(
            orderNo = sheet.orderNo,
            amount = sheet.amount,
            method = method,
        )
    }

}

private const val DEFAULT_WALLET_LOGS_PAGE_SIZE = 20
