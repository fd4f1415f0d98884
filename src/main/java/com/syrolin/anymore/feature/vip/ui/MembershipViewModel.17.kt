package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.coupon.domain.ExchangeCouponUseCase
import com.syrolin.anymore.service.coupon.domain.ReceiveCouponUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val receiveCouponUseCase: ReceiveCouponUseCase,
    private val exchangeCouponUseCase: ExchangeCouponUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    private fun exchangeCoupon() {
        // The trimmed code is both checked and sent, so surrounding spaces never reach the use
        // case and an all-whitespace entry counts as empty.
        val code = _state.value.couponExchangeCode.trim()
        if (code.isBlank()) {
            _state.update { it.copy(errorMessage = Contract.UserMessage.EnterExchangeCode) }
            return
        }
        viewModelScope.launch {
            // Every result branch resets this flag together with its message.
            _state.update { it.copy(isExchangingCoupon = true) }
            when (val result = exchangeCouponUseCase(code)) {
                is AppResult.Success -> {
                    // Clear the entered code once it has been redeemed
                    _state.update {
                        it.copy(
                            successMessage = Contract.UserMessage.ExchangeSuccess,
                            couponExchangeCode = "",
                            isExchangingCoupon = false,
                        )
                    }
                    // Reloads only after the entered code is cleared and the flag is reset.
                    loadMyCoupons(refresh = true)
                }
                is AppResult.Failure -> {
                    // A Failure without an error object sets errorMessage to null, so no message
                    // is shown and any earlier one is cleared.
                    _state.update {
                        it.copy(
                            errorMessage = result.error?.let(Contract.UserMessage::RemoteError),
                            isExchangingCoupon = false,
                        )
                    }
                }
                is AppResult.Exception -> {
                    // Uses the exception's message when it has one, and falls back to
                    // ExchangeFailed otherwise.
                    _state.update {
                        it.copy(
                            errorMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError) ?: Contract.UserMessage.ExchangeFailed,
                            isExchangingCoupon = false,
                        )
                    }
                }
            }
        }
    }

    private fun receiveCenterCoupon(templateId: Int) {
        viewModelScope.launch {
            // Holds the template being received so its row can show progress; every result branch
            // resets it to null.
            _state.update { it.copy(receivingCouponTemplateId = templateId) }
            when (val result = receiveCouponUseCase(templateId)) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            successMessage = Contract.UserMessage.ReceiveSuccess,
                            receivingCouponTemplateId = null,
                        )
                    }
                    // After receiving, both the center list and my coupons are reloaded.
                    loadCouponCenter()
                    loadMyCoupons(refresh = true)
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            errorMessage = result.error?.let(Contract.UserMessage::RemoteError),
                            receivingCouponTemplateId = null,
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            errorMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError) ?: Contract.UserMessage.ReceiveFailed,
                            receivingCouponTemplateId = null,
                        )
                    }
                }
            }
        }
    }
}
