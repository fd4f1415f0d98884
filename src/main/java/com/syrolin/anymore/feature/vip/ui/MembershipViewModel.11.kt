package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.invoice.domain.InvoiceSubmitInput
import com.syrolin.anymore.service.invoice.domain.SubmitInvoiceUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val submitInvoiceUseCase: SubmitInvoiceUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    // Validates the invoice form, then submits it and reloads orders and invoices on success.
    private fun submitInvoice() {
        val title = _state.value.applyTitle.trim()
        if (title.isBlank()) {
            _state.update { it.copy(userMessage = Contract.UserMessage.InvoiceTitleRequired) }
            return
        }
        // A blank tax number becomes null, so the Enterprise check below treats an empty field as
        // missing rather than too short.
        val taxNo = _state.value.applyTaxNo.trim().ifBlank { null }
        if (_state.value.applyInvoiceType == Contract.InvoiceType.Enterprise) {
            if (taxNo.isNullOrBlank()) {
                _state.update { it.copy(userMessage = Contract.UserMessage.EnterpriseTaxRequired) }
                return
            }
            // Only Enterprise invoices need a tax number, and it must be at least 6 characters
            // after trimming; other types send whatever was typed, or null.
            if (taxNo.length < 6) {
                _state.update { it.copy(userMessage = Contract.UserMessage.InvalidTaxNo) }
                return
            }
        }
        val email = _state.value.applyEmail.trim()
        // The only format check is that an "@" is present, so "a@" passes.
        if (email.isBlank() || !email.contains("@")) {
            _state.update { it.copy(userMessage = Contract.UserMessage.InvalidEmail) }
            return
        }
        viewModelScope.launch {
            _state.update {
                // Every branch below sets this back to false.
                it.copy(isSubmittingInvoice = true)
            }
            val input = InvoiceSubmitInput(
                orderNo = _state.value.applyOrderNo,
                title = title,
                taxNo = taxNo,
                email = email,
                remark = _state.value.applyRemark.trim().ifBlank { null },
            )
            // On either error branch the message from the error is shown if there is one,
            // otherwise a generic failure message. The overlay stays open so the form can be sent
            // again.
            when (val result = submitInvoiceUseCase(input)) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            isSubmittingInvoice = false,
                            successMessage = Contract.UserMessage.InvoiceSubmitSuccess,
                            walletOverlay = Contract.WalletOverlay.None,
                        )
                    }
                    loadOrders()
                    loadInvoices(refresh = true)
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isSubmittingInvoice = false,
                            userMessage = result.error?.let { msg -> Contract.UserMessage.RemoteError(msg) }
                                ?: Contract.UserMessage.InvoiceSubmitFailed,
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isSubmittingInvoice = false,
                            userMessage = result.throwable.message?.let { msg -> Contract.UserMessage.RemoteError(msg) }
                                ?: Contract.UserMessage.InvoiceSubmitFailed,
                        )
                    }
                }
            }
        }
    }
}
