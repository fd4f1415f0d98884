package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.invoice.domain.GetInvoiceDetailUseCase
import com.syrolin.anymore.service.invoice.domain.GetInvoiceListUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 会员・钱包・发票 页面 ViewModel。
 */
class MembershipViewModel(
    private val getInvoiceListUseCase: GetInvoiceListUseCase,
    private val getInvoiceDetailUseCase: GetInvoiceDetailUseCase
) : ViewModel() {

    internal val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    private var invoicePage: Int = 0

    //region: Invoices
    private fun loadInvoices(refresh: Boolean) {
        // Returns while a list load is in flight; the flag is set again inside the coroutine and
        // cleared on every result branch.
        if (_state.value.isLoadingInvoices) return
        // A refresh always restarts from page 1, whatever pages were loaded before.
        if (refresh) invoicePage = 1
        // Loading more stops once the last page reported no further records; a refresh skips this
        // check.
        if (!refresh && !_state.value.invoicesHasMore) return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingInvoices = true) }
            when (val result =
                getInvoiceListUseCase(page = invoicePage, pageSize = 20)) {
                is AppResult.Success -> {
                    val pageData = result.data
                    val items = pageData?.records.orEmpty().map { r ->
                        Contract.InvoiceItemUi(
                            id = r.id,
                            orderNo = r.orderNo,
                            invoiceTitle = r.invoiceTitle,
                            actualAmount = r.actualAmount,
                            status = r.status,
                            createdAtDisplay = r.createdAtDisplay
                        )
                    }
                    // Loading more appends to the current list; a refresh replaces it.
                    val newList = if (refresh) items else _state.value.invoices + items
                    // With no total in the response, total equals the list size, so
                    // invoicesHasMore turns false. With total 45 and 20 per page, pages 1 and 2
                    // give 40 < 45 (more), page 3 gives 45 (done).
                    val total = pageData?.total ?: newList.size
                    // The page only advances on success, so a failed page is requested again on
                    // the next load.
                    invoicePage += 1
                    _state.update {
                        it.copy(
                            isLoadingInvoices = false,
                            invoices = newList,
                            invoicesHasMore = newList.size < total
                        )
                    }
                }

                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isLoadingInvoices = false,
                            userMessage = result.error?.let { error ->
                                Contract.UserMessage.RemoteError(error)
                            })
                    }
                }

                is AppResult.Exception -> {
                    // A throwable without a message falls back to the generic invoice-list
                    // failure.
                    _state.update {
                        it.copy(
                            isLoadingInvoices = false,
                            userMessage = result.throwable.message?.let { message ->
                                Contract.UserMessage.RemoteError(message)
                            } ?: Contract.UserMessage.LoadInvoicesFailed
                        )
                    }
                }
            }
        }
    }


    private fun openInvoiceDetail(invoiceId: Int) {
        viewModelScope.launch {
            // 每次点击都从接口拉一份最新详情
            _state.update {
                // Opens the overlay and clears the previous invoice's detail before the request,
                // so stale data never shows while loading.
                it.copy(
                    walletOverlay = Contract.WalletOverlay.InvoiceDetail(invoiceId),
                    isLoadingInvoiceDetail = true,
                    invoiceDetail = null
                )
            }

            when (val result = getInvoiceDetailUseCase(invoiceId = invoiceId)) {
                is AppResult.Success -> {
                    // Null data leaves invoiceDetail null and still ends loading.
                    val d = result.data
                    _state.update { current ->
                        current.copy(
                            invoiceDetail = d?.let {
                                Contract.InvoiceDetailUi(
                                    id = it.id,
                                    orderNo = it.orderNo,
                                    invoiceTitle = it.invoiceTitle,
                                    taxNo = it.taxNo,
                                    receiveEmail = it.receiveEmail,
                                    remark = it.remark,
                                    status = it.status,
                                    actualAmount = it.actualAmount,
                                    issuedAtDisplay = it.issuedAtDisplay,
                                    invoiceUrl = it.invoiceUrl,
                                    rejectReason = it.rejectReason,
                                )
                            },
                            isLoadingInvoiceDetail = false
                        )
                    }
                }

                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isLoadingInvoiceDetail = false,
                            userMessage = result.error?.let { error ->
                                Contract.UserMessage.RemoteError(error)
                            })
                    }

                }

                is AppResult.Exception -> {
                    // A throwable without a message falls back to the generic detail failure.
                    _state.update {
                        it.copy(
                            isLoadingInvoiceDetail = false,
                            userMessage = result.throwable.message?.let { message ->
                                Contract.UserMessage.RemoteError(message)
                            } ?: Contract.UserMessage.LoadInvoiceDetailFailed
                        )
                    }
                }
            }
        }
    }
    // endregion

}
