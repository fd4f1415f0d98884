package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.invoice.domain.GetInvoiceDetailUseCase
import com.syrolin.anymore.service.invoice.domain.GetInvoiceListUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val getInvoiceListUseCase: GetInvoiceListUseCase,
    private val getInvoiceDetailUseCase: GetInvoiceDetailUseCase,
) : ViewModel() {
    private lateinit var _state: MutableStateFlow<Contract.State>
    private lateinit var _effect: MutableSharedFlow<Contract.Effect>

    // Finds the invoice by order number, falling back to the first invoice page when it is not
    // in state, then either opens the invoice URL or reports that none is available.
    private fun downloadInvoice(orderNo: String) {
        viewModelScope.launch {
            // A match already in state skips the list request; the first match wins.
            val ui = _state.value.invoices.find { it.orderNo == orderNo }
            val result = if (ui != null) {
                getInvoiceDetailUseCase(ui.id)
            } else {
                // Only the first page of up to 50 invoices is searched, so an order outside it
                // ends in NoInvoiceUrl.
                val listResult = getInvoiceListUseCase(1, 50)
                if (listResult !is AppResult.Success) {
                    _state.update { it.copy(userMessage = Contract.UserMessage.NoInvoiceUrl) }
                    return@launch
                }
                val record = listResult.data?.records?.find { it.orderNo == orderNo }
                if (record == null) {
                    _state.update { it.copy(userMessage = Contract.UserMessage.NoInvoiceUrl) }
                    return@launch
                }
                getInvoiceDetailUseCase(record.id)
            }
            // Success with null data or a blank URL is reported exactly like a failed detail
            // request.
            val url = if (result is AppResult.Success) result.data?.invoiceUrl?.takeIf { it.isNotBlank() } else null
            if (url == null) {
                _state.update { it.copy(userMessage = Contract.UserMessage.NoInvoiceUrl) }
            } else {
                // tryEmit does not suspend, so delivery depends on the flow's buffer and
                // subscribers.
                _effect.tryEmit(Contract.Effect.OpenUrl(url))
            }
        }
    }

}
