package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.pay.domain.GetPaymentMethodsUseCase
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.service.wallet.domain.CreateRechargeOrderUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val createRechargeOrderUseCase: CreateRechargeOrderUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    private var activeOrderNo: String? = null
    private var pollJob: Job? = null

    private fun loadPaymentMethods() {
        // Skips the fetch when methods are already loaded or a load is running. An empty result
        // leaves the list empty, so a later call fetches again.
        if (_state.value.paymentMethods.isNotEmpty() || _state.value.isLoadingPaymentMethods) return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingPaymentMethods = true) }
            when (val result = getPaymentMethodsUseCase()) {
                is AppResult.Success -> {
                    val methods = result.data.orEmpty()
                    _state.update {
                        it.copy(
                            isLoadingPaymentMethods = false,
                            paymentMethods = methods,
                            selectedPaymentMethod = it.selectedPaymentMethod ?: methods.firstOrNull(),
                        )
                    }
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isLoadingPaymentMethods = false,
                            userMessage = result.error?.let(Contract.UserMessage::RemoteError),
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isLoadingPaymentMethods = false,
                            userMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError)
                                ?: Contract.UserMessage.LoadPaymentMethodsFailed,
                        )
                    }
                }
            }
        }
    }

    private fun confirmRecharge() {
        // Amount and method are read once, before launching, so the order and payment use the
        // values present at confirm time even if the selection changes while the request runs.
        val amount = _state.value.effectiveRechargeAmount()
        val method = _state.value.selectedPaymentMethod
        // Zero or negative amounts are rejected before any request. The amount is checked before
        // the method, so its message wins when both are invalid.
        if (amount <= 0.0) {
            _state.update { it.copy(userMessage = Contract.UserMessage.InvalidRechargeAmount) }
            return
        }
        if (method == null) {
            _state.update { it.copy(userMessage = Contract.UserMessage.SelectPayment) }
            return
        }

        viewModelScope.launch {
            _state.update { it.copy(isPaying = true) }
            when (val result = createRechargeOrderUseCase(amount)) {
                is AppResult.Success -> {
                    val order = result.data
                    // A success without order data is reported like a failed creation.
                    if (order == null) {
                        _state.update {
                            it.copy(
                                isPaying = false,
                                userMessage = Contract.UserMessage.CreateRechargeOrderFailed,
                            )
                        }
                        return@launch
                    }
                    _state.update { it.copy(isPaying = false, isRechargeSheetVisible = false) }
                    // Pays with the amount the order returned, not the locally entered one.
                    payOrder(order.orderNo, order.amount, method)
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isPaying = false,
                            userMessage = result.error?.let(Contract.UserMessage::RemoteError),
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isPaying = false,
                            userMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError)
                                ?: Contract.UserMessage.CreateRechargeOrderFailed,
                        )
                    }
                }
            }
        }
    }

    private fun startPolling(orderNo: String) {
        // Cancels any earlier poll so only one order is polled at a time.
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            pollOrderStatus(orderNo) { status -> handlePollSuccess(status) }
        }
    }

    private fun handlePollSuccess(status: OrderStatusCode?) {
        // Any other status, including null, counts as incomplete. A null status is shown as
        // "unknown".
        if (status == OrderStatusCode.Paid) {
            _state.update {
                it.copy(
                    selectedPayment = null,
                    isPaying = false,
                    isRechargeSheetVisible = false,
                    rechargeAmount = null,
                    pollingOrderNo = null,
                    successMessage = Contract.UserMessage.PaySuccess,
                    paymentUrl = null,
                )
            }
            loadWallet(force = true)
            loadCurrentMembership()
            // Refresh whatever the visible tab shows after a successful payment
            when (_state.value.selectedTab) {
                Contract.Tab.Membership -> loadMembershipPlansIfNeeded()
                Contract.Tab.Traffic -> loadTrafficIfNeeded()
                // On the wallet tab, only the orders sub-tab needs reloading.
                Contract.Tab.Wallet -> if (_state.value.walletSubTab == Contract.WalletSubTab.Orders) {
                    loadOrders()
                }
                else -> {}
            }
        } else {
            _state.update {
                it.copy(
                    selectedPayment = null,
                    isPaying = false,
                    pollingOrderNo = null,
                    userMessage = Contract.UserMessage.PaymentIncomplete(status?.raw ?: "unknown"),
                    paymentUrl = null,
                )
            }
        }
        // Cleared on both outcomes, so a finished order is never treated as active.
        activeOrderNo = null
    }
}
