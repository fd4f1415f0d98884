/*
 * Drives the orders and invoices screen: screen actions arrive through onEvent, and QR data
 * arrives through onQrPaymentRequest. Each action either edits the single immutable Contract.State
 * held in a StateFlow, or launches a coroutine that calls a use case and folds its AppResult back
 * into that state. Payment takes one of two routes: an order whose pay channel maps to a method
 * key is paid at once through the orchestrator, while any other order opens a payment sheet whose
 * confirmation feeds the same executePayment path. The QR path runs its own status polling for
 * activeOrderNo, and both paths end in handlePollSuccess or handlePollFailure, which clear the
 * payment flags. Invoices are paged with a counter kept outside the state, and the apply form is
 * validated before it is submitted.
 */
package com.syrolin.anymore.feature.orders.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.invoice.domain.GetInvoiceDetailUseCase
import com.syrolin.anymore.service.invoice.domain.GetInvoiceListUseCase
import com.syrolin.anymore.service.invoice.domain.InvoiceSubmitInput
import com.syrolin.anymore.service.invoice.domain.SubmitInvoiceUseCase
import com.syrolin.anymore.service.pay.ThirdPartyPaymentOrchestrator
import com.syrolin.anymore.service.pay.domain.CancelOrderUseCase
import com.syrolin.anymore.service.pay.domain.GetOrderListUseCase
import com.syrolin.anymore.service.pay.domain.GetPaymentMethodsUseCase
import com.syrolin.anymore.service.pay.domain.PaymentMethod
import com.syrolin.anymore.service.pay.domain.PollOrderStatusUseCase
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.pay.QrPaymentRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All data access goes through the injected use cases and the payment orchestrator, and each
 * result is handled in three branches: Success, Failure and Exception.
 */
class OrdersViewModel(
    private val getOrderListUseCase: GetOrderListUseCase,
    private val getInvoiceListUseCase: GetInvoiceListUseCase,
    private val getInvoiceDetailUseCase: GetInvoiceDetailUseCase,
    private val submitInvoiceUseCase: SubmitInvoiceUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val pollOrderStatusUseCase: PollOrderStatusUseCase,
    private val paymentOrchestrator: ThirdPartyPaymentOrchestrator,
) : ViewModel() {
    /**
     * Every change goes through update with copy, which applies atomically, so coroutines
     * finishing at the same time do not overwrite each other's edits.
     */
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * Next invoice page to request, starting at 1. It is reset on refresh and advanced only after
     * a successful load, so a failed page is requested again on the next LoadMoreInvoices.
     */
    private var invoicePage = 1
    /**
     * Order currently being paid. It is set by executePayment and read by onQrPaymentRequest to
     * decide whether to poll. It is cleared when a poll result arrives or the QR view is
     * dismissed.
     */
    private var activeOrderNo: String? = null
    /**
     * Holds only the QR path's polling coroutine, so that a new poll, a dismissal or onCleared can
     * cancel it; the orchestrator's polling inside executePayment is not tracked here.
     */
    private var pollJob: Job? = null
    /**
     * Kept so that opening another invoice cancels the earlier detail request, and an older
     * response cannot overwrite the newer one.
     */
    private var detailJob: Job? = null

    init {
        // Orders load as soon as the ViewModel is created; invoices wait until their tab is first
        // shown.
        loadOrders()
    }

    fun onEvent(event: Contract.Event) {
        when (event) {
            Contract.Event.LoadOrders -> loadOrders()
            is Contract.Event.SelectMainTab -> {
                _state.update { it.copy(mainTab = event.tab) }
                // Invoices are fetched the first time the tab opens. While the list is non-empty,
                // switching back keeps it as it is, and only LoadInvoices forces a refresh.
                if (event.tab == Contract.MainTab.Invoices && _state.value.invoices.isEmpty()) {
                    loadInvoices(refresh = true)
                }
            }
            Contract.Event.LoadInvoices -> loadInvoices(refresh = true)
            Contract.Event.LoadMoreInvoices -> loadInvoices(refresh = false)
            is Contract.Event.OpenApplyInvoice -> {
                // Opening the form resets every apply field, so values typed for an earlier order
                // never carry over. The order number and amount come from the chosen order, and
                // the type defaults to Personal.
                _state.update {
                    it.copy(
                        overlay = Contract.Overlay.ApplyInvoice(event.order),
                        applyOrderNo = event.order.orderNo,
                        applyAmount = event.order.actualAmount,
                        applyInvoiceType = Contract.InvoiceType.Personal,
                        applyTitle = "",
                        applyTaxNo = "",
                        applyEmail = "",
                        applyRemark = "",
                    )
                }
            }
            is Contract.Event.OpenInvoiceDetail -> openInvoiceDetail(event.invoiceId)
            // Closing also drops any loaded invoice detail; the apply fields stay but are reset
            // when the form is next opened.
            Contract.Event.CloseOverlay -> _state.update {
                it.copy(
                    overlay = Contract.Overlay.None,
                    invoiceDetail = null,
                )
            }
            is Contract.Event.UpdateApplyInvoiceType -> _state.update {
                it.copy(
                    applyInvoiceType = event.type,
                )
            }
            is Contract.Event.UpdateApplyTitle -> _state.update { it.copy(applyTitle = event.value) }
            is Contract.Event.UpdateApplyTaxNo -> _state.update { it.copy(applyTaxNo = event.value) }
            is Contract.Event.UpdateApplyEmail -> _state.update { it.copy(applyEmail = event.value) }
            is Contract.Event.UpdateApplyRemark -> _state.update { it.copy(applyRemark = event.value) }
            Contract.Event.SubmitInvoice -> submitInvoice()
            is Contract.Event.CancelOrder -> cancelOrder(event.orderNo)
            is Contract.Event.PayOrder -> payOrder(event.order)
            is Contract.Event.SelectPaymentMethod -> _state.update { it.copy(selectedPaymentMethod = event.method) }
            Contract.Event.ConfirmPaymentSheet -> confirmPaymentSheet()
            // Closing only hides the sheet; the loaded payment methods and the current selection
            // remain for the next sheet.
            Contract.Event.ClosePaymentSheet -> _state.update { it.copy(paymentSheet = null) }
            // With force = false, this does nothing when methods are already loaded or a load is
            // running.
            Contract.Event.LoadPaymentMethods -> loadPaymentMethods(force = false)
            Contract.Event.DismissQrPayment -> dismissQrPayment()
            Contract.Event.DismissError -> _state.update { it.copy(errorMessage = null) }
            Contract.Event.DismissSuccess -> _state.update { it.copy(successMessage = null) }
        }
    }

    /** Shows the QR payment and starts polling the active order, if any. */
    fun onQrPaymentRequest(request: QrPaymentRequest) {
        // Any earlier QR is replaced. isPaymentLoading stays true until handlePollSuccess,
        // handlePollFailure or dismissQrPayment clears it.
        _state.update {
            it.copy(
                qrPayment = Contract.QrPaymentState(
                    content = request.content,
                    methodName = request.methodName,
                    amount = request.amount,
                ),
                isPaymentLoading = true,
            )
        }
        // startPolling cancels any earlier poll first, so repeated QR requests leave only one
        // polling coroutine.
        activeOrderNo?.let { startPolling(it) }
    }

    private fun loadOrders() {
        if (_state.value.isLoadingOrders) return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingOrders = true) }
            // Only the first page of up to 50 orders is fetched; unlike invoices, orders have no
            // paging.
            when (val result = getOrderListUseCase(page = 1, pageSize = 50)) {
                is AppResult.Success -> {
                    // A null data payload is treated as an empty list, and each order is mapped to
                    // its UI model with toOrderItemUi.
                    val orders = (result.data ?: emptyList()).map { it.toOrderItemUi() }
                    _state.update { it.copy(isLoadingOrders = false, orders = orders) }
                }
                is AppResult.Failure -> _state.update {
                    // Failure shows the server text only when it is non-blank; a null or blank
                    // text sets errorMessage to null.
                    it.copy(
                        isLoadingOrders = false,
                        errorMessage = result.error?.takeIf(String::isNotBlank)?.let(Contract.UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    // Exception always shows the generic LoadFailed message, and the throwable
                    // itself is not used.
                    it.copy(isLoadingOrders = false, errorMessage = Contract.UserMessage.LoadFailed)
                }
            }
        }
    }

    private fun cancelOrder(orderNo: String) {
        viewModelScope.launch {
            // cancellingOrderNo marks which order is busy, and every branch below resets it to
            // null.
            _state.update { it.copy(cancellingOrderNo = orderNo) }
            when (val result = cancelOrderUseCase(orderNo)) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            cancellingOrderNo = null,
                            successMessage = Contract.UserMessage.OrderCancelled,
                        )
                    }
                    // After a successful cancel the list is reloaded, so the order's new status
                    // comes from the server rather than from a local edit.
                    loadOrders()
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        cancellingOrderNo = null,
                        errorMessage = result.error?.takeIf(String::isNotBlank)?.let(Contract.UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(cancellingOrderNo = null, errorMessage = Contract.UserMessage.CancelOrderFailed)
                }
            }
        }
    }

    private fun payOrder(order: Contract.OrderItemUi) {
        // A null key means the order's pay channel maps to no method, so the user picks one on the
        // sheet. Otherwise the method is resolved and payment starts at once, without the sheet.
        val methodKey = payChannelToMethodKey(order.payChannel)
        if (methodKey == null) {
            paymentOrchestrator.prepareAlipayApp()
            _state.update {
                it.copy(paymentSheet = Contract.PaymentSheetState(order.orderNo, order.actualAmount))
            }
            // Routed through onEvent with force = false, so methods loaded for an earlier sheet
            // are reused.
            onEvent(Contract.Event.LoadPaymentMethods)
            return
        }

        viewModelScope.launch {
            // errorMessage is cleared up front, so an old error is not shown while the method is
            // being resolved.
            _state.update {
                it.copy(
                    payingOrderNo = order.orderNo,
                    errorMessage = null,
                )
            }
            val paymentMethod = resolvePaymentMethod(methodKey)
            // Whether the fetch failed or the key is missing from the returned list, the result is
            // the same LoadPaymentMethodsFailed message.
            if (paymentMethod == null) {
                _state.update {
                    it.copy(
                        payingOrderNo = null,
                        errorMessage = Contract.UserMessage.LoadPaymentMethodsFailed,
                    )
                }
                return@launch
            }
            executePayment(order.orderNo, order.actualAmount, paymentMethod)
        }
    }

    /**
     * Looks the key up in the cached methods first and fetches only when it is missing. A fetch
     * also refreshes the cache and picks the first method as the default if none was selected.
     * Failure and Exception both yield null.
     */
    private suspend fun resolvePaymentMethod(methodKey: String): PaymentMethod? {
        _state.value.paymentMethods.firstOrNull { it.key == methodKey }?.let { return it }
        return when (val result = getPaymentMethodsUseCase()) {
            is AppResult.Success -> {
                val methods = result.data ?: emptyList()
                _state.update {
                    it.copy(
                        paymentMethods = methods,
                        selectedPaymentMethod = it.selectedPaymentMethod ?: methods.firstOrNull(),
                    )
                }
                methods.firstOrNull { it.key == methodKey }
            }
            else -> null
        }
    }

    private fun confirmPaymentSheet() {
        // With no open sheet there is nothing to confirm, so the event is ignored.
        val sheet = _state.value.paymentSheet ?: return
        val method = _state.value.selectedPaymentMethod
        if (method == null) {
            _state.update {
                it.copy(errorMessage = Contract.UserMessage.SelectPayment)
            }
            return
        }
        // The order and amount were captured in sheet before the sheet is closed, so
        // executePayment does not depend on the sheet state.
        _state.update { it.copy(paymentSheet = null) }
        viewModelScope.launch {
            executePayment(sheet.orderNo, sheet.amount, method)
        }
    }

    /**
     * Shared by the direct path and the sheet path. It records the order as active and marks
     * payment loading, then suspends in initiateAndPoll until the orchestrator returns a final
     * result; the callback receives each intermediate status.
     */
    private suspend fun executePayment(orderNo: String, amount: Double, method: PaymentMethod) {
        activeOrderNo = orderNo
        _state.update {
            it.copy(
                payingOrderNo = orderNo,
                selectedPaymentMethod = method,
                isPaymentLoading = true,
                errorMessage = null,
                successMessage = null,
            )
        }

        // The outcomes map onto two handlers: Success passes the final order status, which may be
        // null, Failure passes the server message, and Exception passes the throwable's message.
        when (val result = paymentOrchestrator.initiateAndPoll(
            orderNo = orderNo,
            method = method,
            amount = amount,
        ) { status ->
            _state.update {
                // A status update only changes a QR view that already exists. With no QR shown,
                // the state is returned unchanged, so a late status cannot bring back a dismissed
                // QR.
                val qr = it.qrPayment
                if (qr != null) {
                    it.copy(qrPayment = qr.copy(pollStatus = status.status))
                } else {
                    it
                }
            }
        }) {
            is AppResult.Success -> handlePollSuccess(result.data?.status?.status)
            is AppResult.Failure -> handlePollFailure(result.error)
            is AppResult.Exception -> handlePollFailure(result.throwable.message)
        }
    }

    private fun loadPaymentMethods(force: Boolean) {
        // Returns early only when force is false and methods are either cached or already loading.
        if (!force && (_state.value.paymentMethods.isNotEmpty() || _state.value.isLoadingPaymentMethods)) {
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isLoadingPaymentMethods = true) }
            when (val result = getPaymentMethodsUseCase()) {
                is AppResult.Success -> {
                    val methods = result.data ?: emptyList()
                    // An existing selection is kept. Only when none exists does the first returned
                    // method become the default, and an empty list leaves the selection null.
                    _state.update {
                        it.copy(
                            isLoadingPaymentMethods = false,
                            paymentMethods = methods,
                            selectedPaymentMethod = it.selectedPaymentMethod ?: methods.firstOrNull(),
                        )
                    }
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoadingPaymentMethods = false,
                        errorMessage = result.error?.takeIf(String::isNotBlank)?.let(Contract.UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(isLoadingPaymentMethods = false, errorMessage = Contract.UserMessage.LoadPaymentMethodsFailed)
                }
            }
        }
    }

    /**
     * Polls through pollOrderStatusUseCase. Cancelling the earlier job first keeps at most one QR
     * poll alive, and the callback follows the same QR-only update rule as in executePayment.
     */
    private fun startPolling(orderNo: String) {
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            when (val result = pollOrderStatusUseCase(orderNo) { status ->
                _state.update {
                    val qr = it.qrPayment
                    if (qr != null) {
                        it.copy(qrPayment = qr.copy(pollStatus = status.status))
                    } else {
                        it
                    }
                }
            }) {
                is AppResult.Success -> handlePollSuccess(result.data?.status?.status)
                is AppResult.Failure -> handlePollFailure(result.error)
                is AppResult.Exception -> handlePollFailure(result.throwable.message)
            }
        }
    }

    /**
     * Only Paid counts as success. Any other code, including null, clears the payment UI and
     * reports PaymentIncomplete with the status's raw text, or with unknown when the status is
     * null.
     */
    private fun handlePollSuccess(status: OrderStatusCode?) {
        if (status == OrderStatusCode.Paid) {
            _state.update {
                it.copy(
                    payingOrderNo = null,
                    isPaymentLoading = false,
                    paymentSheet = null,
                    qrPayment = null,
                    successMessage = Contract.UserMessage.PaySuccess,
                )
            }
            // Orders are reloaded after a paid result, so the list shows the new status.
            loadOrders()
        } else {
            _state.update {
                it.copy(
                    isPaymentLoading = false,
                    payingOrderNo = null,
                    qrPayment = null,
                    errorMessage = Contract.UserMessage.PaymentIncomplete(status?.raw ?: "unknown"),
                )
            }
        }
        // Cleared in both branches, so a later QR request does not start polling an order that has
        // already finished.
        activeOrderNo = null
    }

    /**
     * A non-blank message is shown as RemoteError, and a null or blank one falls back to
     * PayFailed, so a payment failure always shows a message.
     */
    private fun handlePollFailure(message: String?) {
        _state.update {
            it.copy(
                isPaymentLoading = false,
                payingOrderNo = null,
                qrPayment = null,
                errorMessage = message?.takeIf(String::isNotBlank)?.let(Contract.UserMessage::RemoteError)
                    ?: Contract.UserMessage.PayFailed,
            )
        }
        activeOrderNo = null
    }

    private fun dismissQrPayment() {
        // Stops the QR poll, so no late result reports success or failure after the view is
        // closed. A call already running inside executePayment is not cancelled here.
        pollJob?.cancel()
        pollJob = null
        activeOrderNo = null
        _state.update {
            it.copy(
                isPaymentLoading = false,
                payingOrderNo = null,
                qrPayment = null,
            )
        }
    }

    private fun loadInvoices(refresh: Boolean) {
        // The order of checks matters. A running load blocks everything. A refresh resets the page
        // to 1 and, because it does not consult invoicesHasMore, always proceeds. Load-more stops
        // once invoicesHasMore is false.
        if (_state.value.isLoadingInvoices) return
        if (refresh) invoicePage = 1
        if (!refresh && !_state.value.invoicesHasMore) return

        viewModelScope.launch {
            _state.update { it.copy(isLoadingInvoices = true) }
            when (val result = getInvoiceListUseCase(page = invoicePage, pageSize = 20)) {
                is AppResult.Success -> {
                    val page = result.data
                    val newItems = (page?.records ?: emptyList()).map {
                        Contract.InvoiceItemUi(
                            id = it.id,
                            orderNo = it.orderNo,
                            invoiceTitle = it.invoiceTitle,
                            actualAmount = it.actualAmount,
                            status = it.status,
                            createdAtDisplay = it.createdAtDisplay,
                        )
                    }
                    // A refresh replaces the list; load-more appends to the current list. Example:
                    // with 20 items held, page 2 returns 20 more with total 45, so merged holds
                    // 40, invoicesHasMore becomes true and invoicePage moves to 3.
                    val merged = if (refresh) newItems else _state.value.invoices + newItems
                    // Without a page object, the total falls back to merged.size, which sets
                    // invoicesHasMore to false and stops further paging.
                    val total = page?.total ?: merged.size
                    // Advanced only on success, so after a failure the same page is requested
                    // again.
                    invoicePage++
                    _state.update {
                        it.copy(
                            isLoadingInvoices = false,
                            invoices = merged,
                            invoicesHasMore = merged.size < total,
                        )
                    }
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoadingInvoices = false,
                        errorMessage = result.error?.takeIf(String::isNotBlank)?.let(Contract.UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(isLoadingInvoices = false, errorMessage = Contract.UserMessage.LoadFailed)
                }
            }
        }
    }

    private fun openInvoiceDetail(invoiceId: Int) {
        detailJob?.cancel()
        // The overlay opens at once in a loading state with the earlier detail cleared, and it is
        // filled in when the request returns.
        detailJob = viewModelScope.launch {
            _state.update {
                it.copy(
                    overlay = Contract.Overlay.InvoiceDetail(invoiceId),
                    isLoadingInvoiceDetail = true,
                    invoiceDetail = null,
                )
            }
            when (val result = getInvoiceDetailUseCase(invoiceId)) {
                is AppResult.Success -> {
                    val detail = result.data
                    _state.update {
                        it.copy(
                            isLoadingInvoiceDetail = false,
                            invoiceDetail = detail?.let {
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
                        )
                    }
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoadingInvoiceDetail = false,
                        errorMessage = result.error?.takeIf(String::isNotBlank)?.let(Contract.UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(isLoadingInvoiceDetail = false, errorMessage = Contract.UserMessage.LoadDetailFailed)
                }
            }
        }
    }

    /**
     * Validation runs before anything is launched: a title is required, Enterprise needs a tax
     * number of at least 6 characters after trimming, and the email must match EMAIL_PATTERN. The
     * first failing check sets its message and stops.
     */
    private fun submitInvoice() {
        val title = _state.value.applyTitle.trim()
        val email = _state.value.applyEmail.trim()
        // A blank tax number becomes null. For the Personal type, a typed tax number is still
        // sent, since only Enterprise checks it.
        val taxNo = _state.value.applyTaxNo.trim().takeIf { it.isNotBlank() }

        if (title.isBlank()) {
            _state.update { it.copy(errorMessage = Contract.UserMessage.InvoiceTitleRequired) }
            return
        }
        if (_state.value.applyInvoiceType == Contract.InvoiceType.Enterprise) {
            if (taxNo.isNullOrBlank()) {
                _state.update { it.copy(errorMessage = Contract.UserMessage.EnterpriseTaxRequired) }
                return
            }
            // Example: "12345" has length 5 after trimming and is rejected; "123456" passes.
            if (taxNo.length < 6) {
                _state.update { it.copy(errorMessage = Contract.UserMessage.InvalidTaxNo) }
                return
            }
        }
        if (email.isBlank() || !EMAIL_PATTERN.matches(email)) {
            _state.update { it.copy(errorMessage = Contract.UserMessage.InvalidEmail) }
            return
        }

        viewModelScope.launch {
            _state.update { it.copy(isSubmittingInvoice = true) }
            // The order number and remark are read from state here; the title, email and tax
            // number use the trimmed values taken before validation.
            val input = InvoiceSubmitInput(
                orderNo = _state.value.applyOrderNo,
                invoiceTitle = title,
                taxNo = taxNo,
                receiveEmail = email,
                remark = _state.value.applyRemark.trim().takeIf { it.isNotBlank() },
            )
            when (val result = submitInvoiceUseCase(input)) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            isSubmittingInvoice = false,
                            overlay = Contract.Overlay.None,
                            successMessage = Contract.UserMessage.SubmitSuccess,
                            mainTab = Contract.MainTab.Invoices,
                        )
                    }
                    // After success, the tab switches to Invoices and the list refreshes from page
                    // 1 so that the new request appears.
                    loadInvoices(refresh = true)
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isSubmittingInvoice = false,
                        errorMessage = result.error?.takeIf(String::isNotBlank)?.let(Contract.UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(isSubmittingInvoice = false, errorMessage = Contract.UserMessage.SubmitFailed)
                }
            }
        }
    }

    override fun onCleared() {
        // Coroutines launched in viewModelScope, detailJob included, are also cancelled by the
        // framework when the ViewModel is cleared.
        pollJob?.cancel()
        super.onCleared()
    }
}
