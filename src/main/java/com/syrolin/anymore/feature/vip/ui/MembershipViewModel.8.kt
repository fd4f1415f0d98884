package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.pay.domain.GetOrderListUseCase
import com.syrolin.anymore.service.pay.domain.GetPaymentMethodsUseCase
import com.syrolin.anymore.service.pay.domain.PaymentMethod
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getOrderListUseCase: GetOrderListUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    private fun loadOrders() {
        // Returns early while a load is in flight so repeated calls don't start duplicate
        // requests.
        if (_state.value.isLoadingOrders) return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingOrders = true) }
            // Only the first page of up to 50 orders is fetched, and the list is replaced rather
            // than appended.
            when (val result = getOrderListUseCase(pageNum = 1, pageSize = 50)) {
                is AppResult.Success -> _state.update {
                    it.copy(
                        orders = (result.data ?: emptyList()).map { order -> order.toOrderListItemUi() },
                        isLoadingOrders = false,
                    )
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        userMessage = result.error?.let { error -> Contract.UserMessage.RemoteError(error) },
                        isLoadingOrders = false,
                    )
                }
                is AppResult.Exception -> _state.update {
                    val message = result.throwable.message
                    it.copy(
                        userMessage = if (message != null) {
                            Contract.UserMessage.RemoteError(message)
                        } else {
                            Contract.UserMessage.LoadOrdersFailed
                        },
                        isLoadingOrders = false,
                    )
                }
            }
        }
    }

    private fun continuePayOrder(order: Contract.OrderListItemUi) {
        val methodKey = payChannelToMethodKey(order.payChannel)
        // When the order's pay channel maps to no method key, the user picks a method in the sheet
        // instead.
        if (methodKey == null) {
            openPaymentSheet(
                kind = Contract.PaymentSheetKind.ContinuePay,
                orderNo = order.orderNo,
                amount = order.actualAmount,
            )
            return
        }

        viewModelScope.launch {
            // The order number is recorded before payment starts; it is cleared below if no method
            // can be resolved.
            _state.update {
                it.copy(
                    userMessage = null,
                    paySuccessOrderNo = order.orderNo,
                )
            }
            val methods = resolvePaymentMethod(methodKey)
            if (methods == null) {
                _state.update {
                    it.copy(
                        userMessage = Contract.UserMessage.LoadPaymentMethodsFailed,
                        paySuccessOrderNo = null,
                    )
                }
                return@launch
            }
            payOrder(order.orderNo, order.actualAmount, methods)
        }
    }

    // Looks the key up in the cached methods first, then reloads the list from the service.
    private suspend fun resolvePaymentMethod(methodKey: String): PaymentMethod? {
        _state.value.paymentMethods.find { it.key == methodKey }?.let { return it }

        // Any non-Success result yields null and leaves the cached methods unchanged.
        return when (val result = getPaymentMethodsUseCase()) {
            is AppResult.Success -> {
                val methods = result.data ?: emptyList()
                _state.update {
                    it.copy(
                        paymentMethods = methods,
                        selectedPaymentMethod = it.selectedPaymentMethod ?: methods.firstOrNull(),
                    )
                }
                methods.find { it.key == methodKey }
            }
            else -> null
        }
    }

    private fun openApplyInvoice(order: Contract.OrderListItemUi) {
        _state.update {
            // The invoice form is reset each time it opens, so fields from a previous order don't
            // carry over.
            it.copy(
                overlay = Contract.WalletOverlay.ApplyInvoice(order.orderNo, order.actualAmount),
                invoiceOrderNo = order.orderNo,
                invoiceAmount = order.actualAmount,
                invoiceType = Contract.InvoiceType.Personal,
                invoiceTitle = "",
                invoiceTaxNo = "",
                invoiceMobile = "",
                invoiceEmail = "",
            )
        }
    }

}
