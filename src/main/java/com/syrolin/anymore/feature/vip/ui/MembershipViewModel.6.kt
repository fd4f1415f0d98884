package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.traffic.domain.CreateTrafficPurchaseOrderUseCase
import com.syrolin.anymore.service.traffic.domain.PreviewTrafficPurchaseUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the traffic purchase flow: debounced price previews, order creation and the hand-off to
 * payment.
 */
class MembershipViewModel(
    private val previewTrafficPurchaseUseCase: PreviewTrafficPurchaseUseCase,
    private val createTrafficPurchaseOrderUseCase: CreateTrafficPurchaseOrderUseCase,
) : ViewModel() {
    private val _state: MutableStateFlow<Contract.State> = MutableStateFlow(Contract.State())
    private var trafficPreviewJob: Job? = null

    val state: StateFlow<Contract.State> = _state.asStateFlow()

    private fun purchaseTraffic() {
        val trafficBytes = TrafficPurchaseLogic.selectedTrafficBytes(_state.value)
        // Without a selected tier, the user is prompted and no order is created.
        if (trafficBytes == null) {
            _state.update {
                it.copy(
                    pendingTrafficUserMessage = Contract.UserMessage.SelectTrafficTier,
                )
            }
            return
        }
        // Only a positive wallet deduction from the current preview is sent with the order.
        val walletAmount = _state.value.trafficPreview.walletAmount.takeIf { amount -> amount > 0.0 }
        viewModelScope.launch {
            _state.update {
                it.copy(trafficSubmitting = true)
            }
            when (
                val result = createTrafficPurchaseOrderUseCase(
                    trafficBytes = trafficBytes,
                    couponId = _state.value.trafficSelectedCouponId,
                    walletAmount = walletAmount,
                )
            ) {
                is AppResult.Success -> {
                    val order = result.data
                    // Submitting is cleared before branching, so every success path ends with it
                    // off.
                    _state.update { it.copy(trafficSubmitting = false) }
                    // A success without an order is still reported as a failed order.
                    if (order == null) {
                        _state.update { it.copy(pendingTrafficUserMessage = Contract.UserMessage.CreateOrderFailed) }
                        return@launch
                    }
                    // A zero total means the coupon or wallet covered the order, so no payment
                    // sheet opens and balances reload.
                    if (order.actualAmount <= 0.0) {
                        _state.update { it.copy(pendingTrafficSuccessMessage = Contract.UserMessage.PurchaseSuccess) }
                        loadTrafficIfNeeded(forceBalance = true)
                        loadWallet(force = true)
                        return@launch
                    }
                    openPaymentSheet(
                        kind = Contract.PaymentSheetKind.Traffic,
                        orderNo = order.orderNo,
                        amount = order.actualAmount,
                    )
                }
                is AppResult.Failure -> {
                    // A failure with no error sets the pending message to null, clearing any
                    // earlier one.
                    _state.update { it.copy(
                        trafficSubmitting = false,
                        pendingTrafficUserMessage = result.error?.let(Contract.UserMessage::RemoteError),
                    ) }
                }
                is AppResult.Exception -> {
                    // An exception without a message falls back to the generic order failure.
                    _state.update {
                        it.copy(
                            trafficSubmitting = false,
                            pendingTrafficUserMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError)
                                ?: Contract.UserMessage.CreateOrderFailed,
                        )
                    }
                }
            }
        }
    }

    private fun scheduleTrafficPreview() {
        // Cancelling the previous job debounces previews, so only the last change made within 200
        // ms sends a request.
        trafficPreviewJob?.cancel()
        trafficPreviewJob = viewModelScope.launch {
            delay(200L)
            refreshTrafficPreview()
        }
    }

    private suspend fun refreshTrafficPreview() {
        val trafficBytes = TrafficPurchaseLogic.selectedTrafficBytes(_state.value)
        val originalPrice = TrafficPurchaseLogic.originalPrice(_state.value)
        // With no tier or a non-positive price, the preview resets to its defaults instead of
        // calling the use case.
        if (trafficBytes == null || originalPrice <= 0.0) {
            _state.update { it.copy(
                    trafficPreview = Contract.TrafficPreviewUi(),
                    trafficPreviewLoading = false,
                ) }
            return
        }
        val walletBalance = _state.value.walletBalance ?: 0.0
        val walletAmount = if (_state.value.trafficUseWallet) {
            // The wallet never covers more than the list price: a balance of 30 against a price of
            // 20 gives 20. An unknown balance counts as 0.
            minOf(walletBalance, originalPrice)
        } else {
            0.0
        }
        _state.update { it.copy(trafficPreviewLoading = true) }
        when (
            val result = previewTrafficPurchaseUseCase(
                trafficBytes = trafficBytes,
                couponId = _state.value.trafficSelectedCouponId,
                walletAmount = walletAmount.takeIf { it > 0.0 },
            )
        ) {
            is AppResult.Success -> {
                // A success without data falls back to local numbers: price 20 with wallet 20
                // gives an actual amount of 0, never below.
                val preview = result.data
                _state.update { it.copy(
                        trafficPreviewLoading = false,
                        trafficPreview = Contract.TrafficPreviewUi(
                            originalAmount = preview?.originalAmount ?: originalPrice,
                            couponAmount = preview?.couponAmount ?: 0.0,
                            walletAmount = preview?.walletAmount ?: walletAmount,
                            actualAmount = preview?.actualAmount ?: (originalPrice - walletAmount).coerceAtLeast(0.0),
                            couponInvalidMessage = preview?.couponInvalidMessage,
                        ),
                    ) }
            }
            is AppResult.Failure, is AppResult.Exception -> _state.update { it.copy(
                        trafficPreviewLoading = false,
                        trafficPreview = Contract.TrafficPreviewUi(
                            originalAmount = originalPrice,
                            walletAmount = walletAmount,
                            actualAmount = (originalPrice - walletAmount).coerceAtLeast(0.0),
                        ),
                    ) }
        }
    }
}
