/*
 * Runs a purchase screen with membership, traffic and wallet tabs. The screen sends Contract.Event
 * values to onEvent, which either copies fields in a single Contract.State or launches
 * viewModelScope coroutines that call use cases and fold each AppResult (Success, Failure or
 * Exception) back into that state. One-shot actions such as opening a URL leave through effect. A
 * purchase creates an order, skips payment when its actual amount is zero, and otherwise opens a
 * payment sheet whose confirmation calls payOrder, which ends in handlePollSuccess or
 * handlePollFailure. Price previews are debounced jobs that are cancelled and relaunched on each
 * input change.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import com.syrolin.anymore.feature.vip.MembershipEntryConfig
import com.syrolin.anymore.feature.vip.defaultMembershipOrderedTabs
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.coupon.domain.ExchangeCouponUseCase
import com.syrolin.anymore.service.coupon.domain.GetAvailableCouponsUseCase
import com.syrolin.anymore.service.coupon.domain.GetCouponCenterUseCase
import com.syrolin.anymore.service.coupon.domain.GetMyCouponsUseCase
import com.syrolin.anymore.service.coupon.domain.ReceiveCouponUseCase
import com.syrolin.anymore.service.invoice.domain.GetInvoiceDetailUseCase
import com.syrolin.anymore.service.invoice.domain.GetInvoiceListUseCase
import com.syrolin.anymore.service.invoice.domain.SubmitInvoiceUseCase
import com.syrolin.anymore.service.membership.domain.GetCurrentMembershipUseCase
import com.syrolin.anymore.service.membership.domain.ListMembershipPlansUseCase
import com.syrolin.anymore.service.membership.domain.ToggleAutoRenewUseCase
import com.syrolin.anymore.service.pay.ThirdPartyPaymentOrchestrator
import com.syrolin.anymore.service.pay.domain.CancelOrderUseCase
import com.syrolin.anymore.service.pay.domain.CreateMembershipOrderUseCase
import com.syrolin.anymore.service.pay.domain.GetOrderListUseCase
import com.syrolin.anymore.service.pay.domain.GetPaymentMethodsUseCase
import com.syrolin.anymore.service.pay.domain.PreviewOrderUseCase
import com.syrolin.anymore.service.traffic.domain.CreateTrafficPurchaseOrderUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficBalanceUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficLogsUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficPricesUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficVouchersUseCase
import com.syrolin.anymore.service.traffic.domain.PreviewTrafficPurchaseUseCase
import com.syrolin.anymore.service.traffic.domain.RedeemTrafficVoucherUseCase
import com.syrolin.anymore.service.wallet.domain.CreateRechargeOrderUseCase
import com.syrolin.anymore.service.wallet.domain.GetWalletBalanceUseCase
import com.syrolin.anymore.service.wallet.domain.ListWalletLogsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.pay.domain.PaymentMethod
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.pay.QrPaymentRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import com.syrolin.anymore.service.invoice.domain.InvoiceSubmitInput
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.feature.vip.membershipOrderedTabs
import com.syrolin.anymore.feature.vip.ui.Contract.CurrentMembershipUi
import com.syrolin.anymore.feature.vip.ui.Contract.MembershipExpiryLabel
import com.syrolin.anymore.feature.vip.ui.Contract.Tab
import com.syrolin.anymore.feature.vip.ui.Contract.UserMessage
import com.syrolin.anymore.feature.vip.ui.Contract.State
import com.syrolin.anymore.feature.vip.ui.Contract.MembershipPeriod
import com.syrolin.anymore.feature.vip.ui.Contract.MembershipPlanItem
import com.syrolin.anymore.feature.vip.ui.Contract.TrafficVoucherItemUi
import com.syrolin.anymore.feature.vip.ui.Contract.MembershipPreviewUi
import com.syrolin.anymore.service.pay.domain.OrderPreview

/**
 * Takes one use case per backend call, plus the payment orchestrator and an entry config. The
 * config is read only in init and in applyMembershipTabOrdering, where it fixes the presentation
 * mode, the first tab and whether that tab may later jump on its own. All screen data lives in
 * _state; the private vars below only hold coroutine handles, page counters and the order being
 * paid.
 */
@Suppress("LargeClass")
class MembershipViewModel(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val listPlansUseCase: ListMembershipPlansUseCase,
    private val getCurrentMembershipUseCase: GetCurrentMembershipUseCase,
    private val toggleAutoRenewUseCase: ToggleAutoRenewUseCase,
    private val createMembershipOrderUseCase: CreateMembershipOrderUseCase,
    private val previewOrderUseCase: PreviewOrderUseCase,
    private val createRechargeOrderUseCase: CreateRechargeOrderUseCase,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
    private val getTrafficBalanceUseCase: GetTrafficBalanceUseCase,
    private val getTrafficPricesUseCase: GetTrafficPricesUseCase,
    private val previewTrafficPurchaseUseCase: PreviewTrafficPurchaseUseCase,
    private val createTrafficPurchaseOrderUseCase: CreateTrafficPurchaseOrderUseCase,
    private val getTrafficLogsUseCase: GetTrafficLogsUseCase,
    private val redeemTrafficVoucherUseCase: RedeemTrafficVoucherUseCase,
    private val getTrafficVouchersUseCase: GetTrafficVouchersUseCase,
    private val getMyCouponsUseCase: GetMyCouponsUseCase,
    private val getCouponCenterUseCase: GetCouponCenterUseCase,
    private val receiveCouponUseCase: ReceiveCouponUseCase,
    private val exchangeCouponUseCase: ExchangeCouponUseCase,
    private val getAvailableCouponsUseCase: GetAvailableCouponsUseCase,
    private val getOrderListUseCase: GetOrderListUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val listWalletLogsUseCase: ListWalletLogsUseCase,
    private val getInvoiceListUseCase: GetInvoiceListUseCase,
    private val getInvoiceDetailUseCase: GetInvoiceDetailUseCase,
    private val submitInvoiceUseCase: SubmitInvoiceUseCase,
    private val paymentOrchestrator: ThirdPartyPaymentOrchestrator,
    private val entryConfig: MembershipEntryConfig = MembershipEntryConfig(),
) : ViewModel() {
    // The single source of screen state, internal rather than private so code elsewhere in the
    // module can read or seed it. Every change goes through update with copy, so each write starts
    // from the latest value and a lambda that races another writer is simply re-run instead of
    // losing that writer's fields.
    internal val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    // With no replay and a buffer of one, tryEmit succeeds while a collector is attached and has
    // room, returns false when that single slot is already full, and drops the value when nobody
    // collects, so an effect is only seen by a screen that is listening at that moment.
    private val _effect = MutableSharedFlow<Contract.Effect>(extraBufferCapacity = 1)
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    // Holds the order-status polling coroutine that onQrPaymentRequest starts; it is cancelled
    // when a new poll starts, when the QR dialog is dismissed and in onCleared.
    private var pollJob: Job? = null
    // Each preview handle keeps the pending debounced job so that the next schedule call can
    // cancel it before the 200 ms delay ends, or while the earlier request is still suspended.
    private var previewJob: Job? = null
    private var trafficPreviewJob: Job? = null
    // Cancelled before each new detail request, so a slow response for an earlier invoice cannot
    // overwrite the overlay opened for a later one.
    private var invoiceDetailJob: Job? = null
    // Set by payOrder before the payment starts and read by onQrPaymentRequest to know which order
    // to poll; it is cleared by handlePollSuccess, handlePollFailure and dismissQrPayment.
    private var activeOrderNo: String? = null
    // These counters hold the next page to request for each paged list. A refresh resets one to 1
    // and every successful load adds 1, so a failed load leaves it unchanged and a retry asks for
    // the same page. Traffic logs do not use a counter; their page lives in state.
    private var walletLogsPage = 1
    private var myCouponsPage = 1
    private var trafficVouchersPage = 1
    private var invoicePage = 1
    // Turns true on the first SelectTab event and never goes back, after which membership results
    // no longer move the selected tab.
    private var userHasSelectedTab = false

    // The mode decides the first tab. MembershipOnly and TrafficOnly force their own tab, and Full
    // uses explicitTab with Membership as the default; for example, Full with explicitTab set to
    // Wallet starts on Wallet.
    init {
        val presentationMode = entryConfig.presentationMode
        val initialTab = when (presentationMode) {
            MembershipPresentationMode.MembershipOnly -> Contract.Tab.Membership
            MembershipPresentationMode.TrafficOnly -> Contract.Tab.Traffic
            MembershipPresentationMode.Full -> entryConfig.explicitTab ?: Contract.Tab.Membership
        }
        // orderedTabs starts as the default order and is replaced by applyMembershipTabOrdering
        // once the current membership has loaded in Full mode.
        _state.update {
            it.copy(
                presentationMode = presentationMode,
                orderedTabs = defaultMembershipOrderedTabs(),
                selectedTab = initialTab,
            )
        }
        // When the first tab is Membership, loadMembershipPlansIfNeeded calls
        // loadCurrentMembership again. That second call relies on the isLoadingCurrentMembership
        // guard to avoid a duplicate request.
        loadCurrentMembership()
        loadDataForTab(initialTab)
    }

    // The single entry point for screen input. Simple events only copy a field, while events that
    // touch the backend hand off to a private loader, and most of those loaders guard themselves
    // against a load already in flight.
    fun onEvent(event: Contract.Event) {
        when (event) {
            is Contract.Event.SelectTab -> {
                // The flag is set before the tab changes, so a membership result that arrives
                // later keeps the tab the user picked.
                userHasSelectedTab = true
                _state.update { it.copy(selectedTab = event.tab) }
                loadDataForTab(event.tab)
            }
            Contract.Event.OpenRechargeSheet -> {
                // loadPaymentMethods returns at once when methods are cached or already loading,
                // so reopening the sheet costs no request.
                _state.update { it.copy(showRechargeSheet = true) }
                onEvent(Contract.Event.LoadPaymentMethods)
            }
            Contract.Event.CloseRechargeSheet -> _state.update { it.copy(showRechargeSheet = false) }
            is Contract.Event.SelectRechargePreset -> _state.update {
                it.copy(selectedRechargePreset = event.amount)
            }
            is Contract.Event.UpdateCustomRechargeAmount -> _state.update {
                it.copy(customRechargeAmount = event.amount)
            }
            // The preset and the typed amount are cleared together, so neither an old preset nor
            // an old custom value carries into the custom entry.
            Contract.Event.SwitchToCustomRecharge -> _state.update {
                it.copy(selectedRechargePreset = null, customRechargeAmount = "")
            }
            is Contract.Event.SelectPaymentMethod -> _state.update {
                it.copy(selectedPaymentMethod = event.method)
            }
            Contract.Event.ConfirmRecharge -> confirmRecharge()
            Contract.Event.ConfirmPaymentSheet -> confirmPaymentSheet()
            // Only hides the sheet. It cancels nothing and leaves the created order as it is.
            Contract.Event.ClosePaymentSheet -> _state.update { it.copy(paymentSheet = null) }
            Contract.Event.DismissQrPayment -> dismissQrPayment()
            Contract.Event.DismissError -> _state.update { it.copy(userMessage = null) }
            Contract.Event.DismissSuccess -> _state.update { it.copy(successMessage = null) }
            Contract.Event.LoadPaymentMethods -> loadPaymentMethods()

            // Membership
            Contract.Event.ToggleAutoRenew -> toggleAutoRenew()
            is Contract.Event.SelectMembershipPeriod -> {
                // Changing the period drops the chosen coupon and the wallet toggle, so the
                // preview that follows is priced for the new period without them.
                _state.update {
                    it.copy(
                        membershipPeriod = event.period,
                        membershipSelectedCouponId = null,
                        membershipSelectedCouponLabel = null,
                        membershipUseWallet = false,
                    )
                }
                scheduleMembershipPreview()
            }
            is Contract.Event.SelectMembershipPlan -> {
                _state.update {
                    it.copy(
                        selectedMembershipPlanId = event.planId,
                        membershipSelectedCouponId = null,
                        membershipSelectedCouponLabel = null,
                        membershipUseWallet = false,
                    )
                }
                // Checks the period before the preview runs. For example, if the new plan has a
                // yearly price of 0 while Yearly is selected, the period switches to Monthly
                // first.
                normalizeMembershipPeriod()
                scheduleMembershipPreview()
            }
            Contract.Event.PurchaseMembership -> purchaseMembership()
            Contract.Event.ToggleMembershipUseWallet -> {
                val st = _state.value
                // This check reads the state before the toggle, so it fetches the wallet only when
                // the toggle is about to turn on and no balance is known. A successful loadWallet
                // also schedules a membership preview of its own.
                if (!st.membershipUseWallet && st.walletBalance == null) {
                    loadWallet(false)
                }
                _state.update {
                    it.copy(membershipUseWallet = !it.membershipUseWallet)
                }
                // Until the wallet arrives, refreshMembershipPreview treats the balance as 0, so
                // the first preview deducts nothing from the wallet.
                scheduleMembershipPreview()
            }
            Contract.Event.OpenMembershipCouponPicker -> openMembershipCouponPicker()
            Contract.Event.CloseMembershipCouponPicker -> _state.update { it.copy(showMembershipCouponPicker = false) }
            is Contract.Event.SelectMembershipCoupon -> {
                _state.update {
                    it.copy(
                        membershipSelectedCouponId = event.couponId,
                        membershipSelectedCouponLabel = event.label,
                        showMembershipCouponPicker = false,
                    )
                }
                scheduleMembershipPreview()
            }

            // Traffic
            is Contract.Event.SelectTrafficOption -> {
                // Picking a preset clears any typed custom GB and the traffic coupon, because the
                // coupon was chosen against the previous price.
                _state.update {
                    it.copy(
                        selectedTrafficOption = event.option,
                        customTrafficGb = "",
                        trafficSelectedCouponId = null,
                        trafficSelectedCouponLabel = null,
                    )
                }
                scheduleTrafficPreview()
            }
            // Switching to custom entry keeps any text already typed in customTrafficGb and only
            // clears the preset and coupon.
            Contract.Event.SelectCustomTraffic -> {
                _state.update {
                    it.copy(
                        selectedTrafficOption = null,
                        trafficSelectedCouponId = null,
                        trafficSelectedCouponLabel = null,
                    )
                }
                scheduleTrafficPreview()
            }
            is Contract.Event.UpdateCustomTrafficGb -> {
                _state.update {
                    it.copy(
                        customTrafficGb = event.value,
                        trafficSelectedCouponId = null,
                        trafficSelectedCouponLabel = null,
                    )
                }
                scheduleTrafficPreview()
            }
            Contract.Event.ToggleTrafficTiersExpanded -> _state.update { it.copy(trafficTiersExpanded = !it.trafficTiersExpanded) }
            // The copy reads the old toggle value. Turning the wallet on (old value false) drops
            // the coupon, and turning it off (old value true) keeps whatever coupon was chosen.
            Contract.Event.ToggleTrafficUseWallet -> {
                _state.update {
                    it.copy(
                        trafficUseWallet = !it.trafficUseWallet,
                        trafficSelectedCouponId = if (it.trafficUseWallet) it.trafficSelectedCouponId else null,
                        trafficSelectedCouponLabel = if (it.trafficUseWallet) it.trafficSelectedCouponLabel else null,
                    )
                }
                // This reads the state after the update, so true means the wallet was just turned
                // on. Its preview uses a balance of 0 until the balance loads, and loadWallet's
                // success reschedules only the membership preview.
                if (_state.value.trafficUseWallet && _state.value.walletBalance == null) {
                    loadWallet(true)
                }
                scheduleTrafficPreview()
            }
            Contract.Event.PurchaseTraffic -> purchaseTraffic()
            // Opening the logs page reloads logs from page 1 and loads the vouchers with
            // silentFailure, so a voucher error does not replace a message already shown.
            Contract.Event.OpenTrafficLogs -> {
                _state.update {
                    it.copy(trafficSubPage = Contract.TrafficSubPage.Logs)
                }
                loadTrafficLogs(refresh = true)
                loadTrafficVouchers(true, silentFailure = true)
            }
            // Leaving the logs page drops the voucher list and forces a traffic balance reload, so
            // a redeemed voucher shows in the balance.
            Contract.Event.BackToTrafficPurchase -> {
                _state.update {
                    it.copy(
                        trafficSubPage = Contract.TrafficSubPage.Purchase,
                        trafficVouchers = emptyList(),
                    )
                }
                loadTrafficIfNeeded(true)
            }
            Contract.Event.LoadTrafficLogs -> loadTrafficLogs(refresh = true)
            Contract.Event.LoadMoreTrafficLogs -> loadTrafficLogs(refresh = false)
            is Contract.Event.SelectTrafficLogTypeFilter -> {
                _state.update {
                    it.copy(trafficLogsTypeFilter = event.type)
                }
                loadTrafficLogs(refresh = true)
            }
            Contract.Event.OpenTrafficCouponPicker -> openTrafficCouponPicker()
            Contract.Event.CloseTrafficCouponPicker -> _state.update { it.copy(showTrafficCouponPicker = false) }
            is Contract.Event.SelectTrafficCoupon -> {
                _state.update {
                    it.copy(
                        trafficSelectedCouponId = event.couponId,
                        trafficSelectedCouponLabel = event.label,
                        showTrafficCouponPicker = false,
                    )
                }
                scheduleTrafficPreview()
            }
            is Contract.Event.UpdateTrafficVoucherCode -> _state.update { it.copy(trafficVoucherCode = event.code) }
            Contract.Event.RedeemTrafficVoucher -> redeemTrafficVoucher()
            Contract.Event.LoadTrafficVouchers -> loadTrafficVouchers(true)
            Contract.Event.LoadMoreTrafficVouchers -> loadTrafficVouchers(false)

            // Wallet
            Contract.Event.RefreshWallet -> loadWallet(true)
            Contract.Event.LoadOrders -> loadOrders()
            Contract.Event.LoadWalletLogs -> loadWalletLogs(true)
            Contract.Event.LoadMoreWalletLogs -> loadWalletLogs(false)
            is Contract.Event.RequestCancelOrder -> _state.update { it.copy(pendingCancelOrderNo = event.orderNo) }
            // The pending order number is cleared before the request starts, which closes the
            // confirm dialog. When nothing is pending the event does nothing.
            Contract.Event.ConfirmCancelOrder -> {
                val orderNo = _state.value.pendingCancelOrderNo
                if (orderNo != null) {
                    _state.update { it.copy(pendingCancelOrderNo = null) }
                    cancelOrder(orderNo)
                }
            }
            Contract.Event.DismissCancelOrder -> _state.update { it.copy(pendingCancelOrderNo = null) }
            is Contract.Event.CancelOrder -> cancelOrder(event.orderNo)
            is Contract.Event.ContinuePayOrder -> continuePayOrder(event.order)
            is Contract.Event.ToggleShowCancelledOrders -> _state.update { it.copy(showCancelledOrders = event.show) }
            is Contract.Event.SelectOrdersSubTab -> {
                // Only the invoice-requests sub-tab triggers a load, and it refreshes from page 1
                // each time it is selected.
                _state.update { it.copy(ordersSubTab = event.tab) }
                if (event.tab == Contract.OrdersSubTab.InvoiceRequests) loadInvoices(true)
            }
            Contract.Event.LoadInvoices -> loadInvoices(true)
            Contract.Event.LoadMoreInvoices -> loadInvoices(false)
            is Contract.Event.OpenApplyInvoice -> openApplyInvoice(event.order)
            is Contract.Event.OpenInvoiceDetail -> openInvoiceDetail(event.invoiceId)
            is Contract.Event.DownloadInvoice -> downloadInvoice(event.orderNo)
            // Closing any wallet overlay also drops the loaded invoice detail, so the next detail
            // overlay starts empty.
            Contract.Event.CloseWalletOverlay -> _state.update { it.copy(walletOverlay = Contract.WalletOverlay.None, invoiceDetail = null) }
            is Contract.Event.UpdateApplyInvoiceType -> _state.update { it.copy(applyInvoiceType = event.type) }
            is Contract.Event.UpdateApplyInvoiceTitleType -> _state.update { it.copy(applyInvoiceType = event.type) }
            is Contract.Event.UpdateApplyTitle -> _state.update { it.copy(applyTitle = event.value) }
            is Contract.Event.UpdateApplyTaxNo -> _state.update { it.copy(applyTaxNo = event.value) }
            is Contract.Event.UpdateApplyEmail -> _state.update { it.copy(applyEmail = event.value) }
            is Contract.Event.UpdateApplyRemark -> _state.update { it.copy(applyRemark = event.value) }
            Contract.Event.SubmitInvoice -> submitInvoice()

            // Coupons
            is Contract.Event.SelectWalletSubTab -> {
                _state.update { it.copy(walletSubTab = event.subTab) }
                // Each wallet sub-tab refreshes its own data. Recharge and consume logs share one
                // loader, which passes no type, so both sub-tabs request the same log list.
                when (event.subTab) {
                    Contract.WalletSubTab.Orders -> loadOrders()
                    Contract.WalletSubTab.RechargeLogs,
                    Contract.WalletSubTab.ConsumeLogs -> loadWalletLogs(true)
                    Contract.WalletSubTab.Coupons -> loadMyCoupons(refresh = true)
                }
            }
            is Contract.Event.SelectCouponPanelTab -> {
                _state.update { it.copy(couponPanelTab = event.tab) }
                // The Exchange panel loads nothing; it only works with the typed code when
                // ExchangeCoupon fires.
                when (event.tab) {
                    Contract.CouponPanelTab.My -> loadMyCoupons(refresh = true)
                    Contract.CouponPanelTab.Center -> loadCouponCenter()
                    Contract.CouponPanelTab.Exchange -> Unit
                }
            }
            Contract.Event.LoadMyCoupons -> loadMyCoupons(refresh = true)
            Contract.Event.LoadMoreMyCoupons -> loadMyCoupons(refresh = false)
            Contract.Event.LoadCouponCenter -> loadCouponCenter()
            is Contract.Event.UpdateCouponExchangeCode -> _state.update { it.copy(couponExchangeCode = event.code) }
            Contract.Event.ExchangeCoupon -> exchangeCoupon()
            is Contract.Event.ReceiveCenterCoupon -> receiveCenterCoupon(event.templateId)
        }
    }

    // Shows the QR content with payment loading on. Polling starts only when payOrder has set
    // activeOrderNo, and startPolling cancels any earlier poll first.
    fun onQrPaymentRequest(request: QrPaymentRequest) {
        _state.update {
            it.copy(
                isPaymentLoading = true,
                qrPayment = Contract.QrPaymentState(
                    content = request.content,
                    methodName = request.methodName,
                    amount = request.amount,
                ),
            )
        }
        activeOrderNo?.let { startPolling(it) }
    }

    // activeOrderNo is set before the coroutine starts, so a QR request raised while
    // initiateAndPoll is suspended can find the order to poll. Earlier success and error messages
    // are cleared so only this payment's outcome shows.
    fun payOrder(orderNo: String, amount: Double, method: PaymentMethod) {
        activeOrderNo = orderNo
        viewModelScope.launch {
            _state.update {
                it.copy(
                    selectedPaymentMethod = method,
                    isPaymentLoading = true,
                    userMessage = null,
                    successMessage = null,
                    payingOrderNo = orderNo,
                )
            }

            // The lambda gets each polled status while this call is still suspended; a QR code
            // reaches the screen through onQrPaymentRequest.
            val result = paymentOrchestrator.initiateAndPoll(
                orderNo = orderNo,
                method = method,
                amount = amount,
            ) { status -> applyPayOrderStatus(status) }

            // A Success with no data or no status reaches handlePollSuccess as null and ends as
            // PaymentIncomplete with "unknown". A Failure passes its error text and an Exception
            // passes its throwable's message.
            when (result) {
                is AppResult.Success -> handlePollSuccess(result.data?.status?.status)
                is AppResult.Failure -> handlePollFailure(result.error)
                is AppResult.Exception -> handlePollFailure(result.throwable.message)
            }
        }
    }

    // Each tab's loader is safe to call repeatedly: it either skips work that is already done or
    // loading, or it refreshes only what it must.
    private fun loadDataForTab(tab: Contract.Tab) {
        when (tab) {
            Contract.Tab.Membership -> loadMembershipPlansIfNeeded()
            Contract.Tab.Traffic -> loadTrafficIfNeeded()
            Contract.Tab.Wallet -> loadWalletIfNeeded()
        }
    }

    // The current membership and the wallet (only when its balance is unknown) are refreshed on
    // every call, but the plan list is fetched once. The function returns early while plans are
    // present or a fetch is running, so later calls, such as the one after a zero-amount purchase,
    // do not refetch plans.
    private fun loadMembershipPlansIfNeeded() {
        loadCurrentMembership()
        loadWallet(force = false)
        if (_state.value.membershipPlans.isNotEmpty() || _state.value.isLoadingMembershipPlans) return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isLoadingMembershipPlans = true,
                )
            }
            // A null list from the use case is treated as empty, which leaves membershipPlans
            // empty and lets the next call try again.
            when (val result = listPlansUseCase()) {
                is AppResult.Success -> {
                    // The free plan is never offered; the rest follow the visible code order.
                    val plansByCode = result.data.orEmpty()
                        .filter { plan -> plan.code != "free" }
                        .associateBy { plan -> plan.code }
                    // The output follows the order of VISIBLE_MEMBERSHIP_PLAN_CODES. Codes missing
                    // from the response are skipped and plans whose code is not listed are
                    // dropped. When two plans share a code, associateBy keeps the last one.
                    val items = VISIBLE_MEMBERSHIP_PLAN_CODES.mapNotNull { code ->
                        plansByCode[code]
                    }.map { plan ->
                        Contract.MembershipPlanItem(
                            id = plan.id,
                            code = plan.code,
                            name = plan.name,
                            description = plan.description,
                            priceMonthly = plan.priceMonthly,
                            priceYearly = plan.priceYearly,
                            monthlyTrafficDisplay = plan.monthlyTrafficDisplay,
                            benefits = plan.benefits.toUi(),
                        )
                    }
                    // The "silver" plan is preferred and otherwise the first item is used; for
                    // example, items [basic, gold] recommend basic. The recommendation applies
                    // only when no plan is already selected.
                    val recommended = items.firstOrNull { item ->
                        item.code == "silver"
                    }?.id ?: items.firstOrNull()?.id
                    _state.update {
                        it.copy(
                            isLoadingMembershipPlans = false,
                            membershipPlans = items,
                            selectedMembershipPlanId = it.selectedMembershipPlanId ?: recommended,
                        )
                    }
                    // The period is normalized before the preview is scheduled, so the first
                    // preview never asks for a period the plan has no price for.
                    normalizeMembershipPeriod()
                    scheduleMembershipPreview()
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isLoadingMembershipPlans = false,
                            userMessage = result.error?.let { raw ->
                                Contract.UserMessage.RemoteError(raw)
                            },
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isLoadingMembershipPlans = false,
                            userMessage = result.throwable.message
                                ?.let { raw -> Contract.UserMessage.RemoteError(raw) }
                                ?: Contract.UserMessage.LoadPlansFailed,
                        )
                    }
                }
            }
        }
    }

    // Returns without a message when no plan is selected, the selected id is not in the list, or
    // hasPrice is false. The wallet amount comes from the last preview rather than being
    // recomputed: a preview walletAmount of 30.0 sends 30.0, while 0.0 sends null.
    private fun purchaseMembership() {
        val planId = _state.value.selectedMembershipPlanId ?: return
        val plan = _state.value.membershipPlans.firstOrNull { it.id == planId }
        if (plan == null || !plan.hasPrice()) return
        val period = when (_state.value.membershipPeriod) {
            Contract.MembershipPeriod.Monthly -> "monthly"
            Contract.MembershipPeriod.Yearly -> "yearly"
        }
        val preview = _state.value.membershipPreview
        val wallet = if (_state.value.membershipUseWallet) preview.walletAmount else 0.0
        viewModelScope.launch {
            // Mark the plan as being purchased while the order is created
            _state.update { it.copy(purchasingPlanId = planId) }
            // The coupon id is read from state when the request is built, inside the coroutine,
            // not when purchaseMembership was called.
            when (
                val result = createMembershipOrderUseCase(
                    planId = planId.toInt(),
                    periodType = period,
                    couponId = _state.value.membershipSelectedCouponId,
                    walletAmount = wallet.takeIf { it > 0.0 },
                )
            ) {
                is AppResult.Success -> {
                    val order = result.data
                    // A success without an order is shown as CreateOrderFailed and clears the
                    // purchasing marker.
                    if (order == null) {
                        _state.update { it.copy(purchasingPlanId = null, userMessage = Contract.UserMessage.CreateOrderFailed) }
                        return@launch
                    }
                    _state.update { it.copy(purchasingPlanId = null) }
                    // A fully discounted order needs no payment step
                    if (order.actualAmount <= 0.0) {
                        _state.update { it.copy(successMessage = Contract.UserMessage.PurchaseSuccess) }
                        // After a free purchase, the current membership and the wallet are
                        // refreshed; the plan list is left as it is because it is already loaded.
                        loadMembershipPlansIfNeeded()
                        loadCurrentMembership()
                    } else {
                        openPaymentSheet(Contract.PaymentSheetKind.Membership, order.orderNo, order.actualAmount)
                    }
                }
                is AppResult.Failure -> {
                    _state.update { it.copy(purchasingPlanId = null, userMessage = result.error?.let { error -> Contract.UserMessage.RemoteError(error) }) }
                }
                is AppResult.Exception -> {
                    _state.update { it.copy(purchasingPlanId = null, userMessage = result.throwable.message?.let { message -> Contract.UserMessage.RemoteError(message) } ?: Contract.UserMessage.CreateOrderFailed) }
                }
            }
        }
    }

    /**
     * Loads wallet balance (if not yet known), traffic balance and traffic prices.
     * Skips the network when options and balance are already present, unless [forceBalance] is set.
     */
    private fun loadTrafficIfNeeded(forceBalance: Boolean = false) {
        // The whole load is skipped while one is running. Without forceBalance, it is also skipped
        // when both options and a balance are present; in that case only a preview is scheduled,
        // so the totals still follow the current inputs.
        if (_state.value.isLoadingTraffic) return
        if (!forceBalance &&
            _state.value.trafficOptions.isNotEmpty() &&
            _state.value.trafficBalance != null
        ) {
            scheduleTrafficPreview()
            return
        }
        viewModelScope.launch {
            _state.update {
                it.copy(isLoadingTraffic = true)
            }
            // The wallet is fetched only when no balance is known, and its errors are ignored
            // here. A failure leaves walletBalance null, which the traffic preview treats as 0.
            if (_state.value.walletBalance == null) {
                when (val walletResult = getWalletBalanceUseCase()) {
                    is AppResult.Success -> _state.update {
                        it.copy(
                            walletBalance = walletResult.data?.balance,
                            walletFrozenBalance = walletResult.data?.frozenBalance,
                        )
                    }
                    is AppResult.Failure,
                    is AppResult.Exception,
                    -> Unit
                }
            }
            // The two calls run one after the other and both are awaited before any state is
            // written, so a single update covers both results.
            val balanceResult = getTrafficBalanceUseCase()
            val priceResult = getTrafficPricesUseCase()
            // The branches are checked in this order: balance Failure, price Failure, balance
            // Exception, price Exception. For example, a balance Exception together with a price
            // Failure shows the price Failure's message.
            when {
                // A Failure with a null error clears userMessage rather than falling back to a
                // default message.
                balanceResult is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoadingTraffic = false,
                        userMessage = balanceResult.error?.let(Contract.UserMessage::RemoteError),
                    )
                }
                priceResult is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoadingTraffic = false,
                        userMessage = priceResult.error?.let(Contract.UserMessage::RemoteError),
                    )
                }
                balanceResult is AppResult.Exception -> _state.update {
                    it.copy(
                        isLoadingTraffic = false,
                        userMessage = balanceResult.throwable.message
                            ?.let(Contract.UserMessage::RemoteError)
                            ?: Contract.UserMessage.LoadTrafficInfoFailed,
                    )
                }
                priceResult is AppResult.Exception -> _state.update {
                    it.copy(
                        isLoadingTraffic = false,
                        userMessage = priceResult.throwable.message
                            ?.let(Contract.UserMessage::RemoteError)
                            ?: Contract.UserMessage.LoadTrafficPricesFailed,
                    )
                }
                else -> {
                    // Reached only when neither result is a Failure or an Exception, so both are
                    // Success here.
                    val balance = (balanceResult as AppResult.Success).data
                    val prices = (priceResult as AppResult.Success).data
                    // A null balance gives a null balanceUi, so the display falls back to "--" and
                    // the other missing price fields fall back to empty strings or 0.0.
                    val balanceUi = balance?.let(TrafficPurchaseLogic::toBalanceUi)
                    val trafficOptions = (prices?.options ?: emptyList()).map { option ->
                        Contract.TrafficPriceItem(
                            trafficBytes = option.trafficBytes,
                            trafficDisplay = option.trafficDisplay,
                            label = option.label,
                            price = option.price,
                        )
                    }
                    val trafficTiers = (prices?.tiers ?: emptyList()).map { tier ->
                        Contract.TrafficPriceTierUi(
                            minGb = tier.minGb,
                            multiplier = tier.multiplier,
                            label = tier.label,
                            discountLabel = tier.discountLabel,
                        )
                    }
                    // An option chosen earlier is kept as the same object; only when none is
                    // chosen does the first new option become the selection.
                    _state.update {
                        it.copy(
                            isLoadingTraffic = false,
                            trafficBalanceDisplay = balanceUi?.totalAvailableDisplay ?: "--",
                            trafficBalance = balanceUi,
                            trafficMonthlyDisplay = balance?.monthlyQuotaDisplay ?: "",
                            trafficUnitPriceLabel = prices?.unitPriceLabel ?: "",
                            trafficUnitPrice = prices?.unitPrice ?: 0.0,
                            trafficTiers = trafficTiers,
                            trafficTiersNote = prices?.tiersNote ?: "",
                            trafficOptions = trafficOptions,
                            selectedTrafficOption = it.selectedTrafficOption
                                ?: trafficOptions.firstOrNull(),
                        )
                    }
                    scheduleTrafficPreview()
                }
            }
        }
    }

    // selectedTrafficBytes reads the current preset or custom entry. A null result stops the
    // purchase with the SelectTrafficTier message before any request is made.
    private fun purchaseTraffic() {
        val trafficBytes = TrafficPurchaseLogic.selectedTrafficBytes(_state.value)
        if (trafficBytes == null) {
            _state.update {
                it.copy(
                    userMessage = Contract.UserMessage.SelectTrafficTier,
                )
            }
            return
        }
        // Only a positive wallet deduction from the current preview is sent with the order.
        val walletAmount = _state.value.trafficPreview.walletAmount.takeIf { amount -> amount > 0.0 }
        viewModelScope.launch {
            _state.update {
                it.copy(isPurchasingTraffic = true)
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
                    // The purchasing flag is cleared before the null check, so both branches that
                    // follow leave the button enabled.
                    _state.update { it.copy(isPurchasingTraffic = false) }
                    if (order == null) {
                        _state.update { it.copy(userMessage = Contract.UserMessage.CreateOrderFailed) }
                        return@launch
                    }
                    // A zero-amount order is already complete. The traffic balance and the wallet
                    // are both force-reloaded, because a wallet deduction may have paid for it.
                    if (order.actualAmount <= 0.0) {
                        _state.update { it.copy(successMessage = Contract.UserMessage.PurchaseSuccess) }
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
                    // A failure with no error sets the message to null, clearing any
                    // earlier one.
                    _state.update { it.copy(
                        isPurchasingTraffic = false,
                        userMessage = result.error?.let(Contract.UserMessage::RemoteError),
                    ) }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isPurchasingTraffic = false,
                            userMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError)
                                ?: Contract.UserMessage.CreateOrderFailed,
                        )
                    }
                }
            }
        }
    }

    // Every call cancels the pending job, so only the last call within 200 ms runs. For example,
    // typing 1, 10 and 100 in quick succession previews only 100. Cancelling also stops a refresh
    // that is suspended in the use case, so a stale result is never written.
    private fun scheduleTrafficPreview() {
        trafficPreviewJob?.cancel()
        trafficPreviewJob = viewModelScope.launch {
            delay(200L)
            refreshTrafficPreview()
        }
    }

    // With no selection or a non-positive original price, the preview is reset to its defaults and
    // the loading flag is cleared, so a price total from an earlier selection is not left on
    // screen.
    private suspend fun refreshTrafficPreview() {
        val trafficBytes = TrafficPurchaseLogic.selectedTrafficBytes(_state.value)
        val originalPrice = TrafficPurchaseLogic.originalPrice(_state.value)
        if (trafficBytes == null || originalPrice <= 0.0) {
            _state.update { it.copy(
                    trafficPreview = Contract.TrafficPreviewUi(),
                    isLoadingTrafficPreview = false,
                ) }
            return
        }
        // The wallet covers at most the original price. With the wallet on, a balance of 12.5
        // against a price of 30 uses 12.5, a balance of 50 uses 30, and an unknown balance uses 0.
        val walletBalance = _state.value.walletBalance ?: 0.0
        val walletAmount = if (_state.value.trafficUseWallet) {
            minOf(walletBalance, originalPrice)
        } else {
            0.0
        }
        _state.update { it.copy(isLoadingTrafficPreview = true) }
        when (
            val result = previewTrafficPurchaseUseCase(
                trafficBytes = trafficBytes,
                couponId = _state.value.trafficSelectedCouponId,
                walletAmount = walletAmount.takeIf { it > 0.0 },
            )
        ) {
            is AppResult.Success -> {
                // Server values win field by field, and each null falls back to the local
                // estimate. For example, with no data, a price of 30 and 12.5 from the wallet,
                // actualAmount becomes 17.5 and the coupon discount is 0.
                val preview = result.data
                _state.update { it.copy(
                        isLoadingTrafficPreview = false,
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
                        isLoadingTrafficPreview = false,
                        trafficPreview = Contract.TrafficPreviewUi(
                            originalAmount = originalPrice,
                            walletAmount = walletAmount,
                            actualAmount = (originalPrice - walletAmount).coerceAtLeast(0.0),
                        ),
                    ) }
        }
    }

    // Loads traffic logs 20 per page; a refresh restarts at page 1, otherwise the next page is appended.
    private fun loadTrafficLogs(refresh: Boolean) {
        // A refresh is blocked only by another refresh. Loading more is blocked when there is no
        // next page, a load-more is running, or a refresh is running, so a refresh can start while
        // a load-more is still in flight.
        val current = _state.value
        if (if (refresh) current.isLoadingTrafficLogs else !current.trafficLogsHasMore ||
                current.trafficLogsLoadingMore || current.isLoadingTrafficLogs
        ) {
            return
        }

        // The target page comes from state and is written back only on success. A failed load-more
        // therefore requests the same page again on retry.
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
                    // A zero amount counts as income, because the test is amount >= 0.
                    val newLogs = (page?.logs ?: emptyList()).map {
                        Contract.TrafficLogItemUi(
                            id = it.id,
                            type = it.type,
                            amountDisplay = it.amountDisplay,
                            balanceType = it.balanceType,
                            remark = it.remark,
                            createdAtDisplay = it.createdAtDisplay,
                            isIncome = it.amount >= 0L,
                        )
                    }
                    // With no page data the total is 0, so hasMore becomes false and paging stops.
                    val total = page?.total ?: 0
                    _state.update {
                        // Appended pages skip entries whose id is already listed.
                        val merged = if (refresh) newLogs else {
                            val existingIds = it.trafficLogs.map { l -> l.id }.toSet()
                            it.trafficLogs + newLogs.filter { l -> l.id !in existingIds }
                        }
                        // For example, with a total of 45 and 20 per page, 40 merged rows keep
                        // hasMore true and the third page's 5 rows end it. An empty page also ends
                        // paging even when fewer than the total are listed, so a short server
                        // count cannot cause endless loads.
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

    private fun loadWalletIfNeeded() {
        loadWallet(force = false)
    }

    // Skips while a load is running, and skips when a balance is known unless force is set.
    // Success stores both balances and then schedules a membership preview, so wallet-based
    // membership totals follow the new balance.
    private fun loadWallet(force: Boolean) {
        if (_state.value.isLoadingWallet) return
        if (!force && _state.value.walletBalance != null) return

        viewModelScope.launch {
            _state.update { it.copy(isLoadingWallet = true) }
            when (val result = getWalletBalanceUseCase()) {
                is AppResult.Success -> _state.update {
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

    // Always asks for page 1 with 50 rows and replaces the whole list, so orders beyond the first
    // 50 are never shown. Only the loading flag guards against overlapping calls.
    private fun loadOrders() {
        if (_state.value.isLoadingOrders) return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingOrders = true) }
            when (val result = getOrderListUseCase(page = 1, pageSize = 50)) {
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

    // When the order's pay channel maps to no method key, the user picks a method on the
    // ContinuePay sheet. Otherwise the same method is looked up and the order is paid directly.
    // payingOrderNo is set before the lookup so the row shows progress, and it is cleared if the
    // lookup fails.
    private fun continuePayOrder(order: Contract.OrderListItemUi) {
        val methodKey = payChannelToMethodKey(order.payChannel)
        if (methodKey == null) {
            openPaymentSheet(
                kind = Contract.PaymentSheetKind.ContinuePay,
                orderNo = order.orderNo,
                amount = order.actualAmount,
            )
            return
        }

        viewModelScope.launch {
            _state.update {
                it.copy(
                    userMessage = null,
                    payingOrderNo = order.orderNo,
                )
            }
            val methods = resolvePaymentMethod(methodKey)
            if (methods == null) {
                _state.update {
                    it.copy(
                        userMessage = Contract.UserMessage.LoadPaymentMethodsFailed,
                        payingOrderNo = null,
                    )
                }
                return@launch
            }
            // payOrder launches its own coroutine, so this one ends here while the payment goes on
            // independently.
            payOrder(order.orderNo, order.actualAmount, methods)
        }
    }

    // Looks the key up in the cached methods first, then reloads the list from the service.
    private suspend fun resolvePaymentMethod(methodKey: String): PaymentMethod? {
        _state.value.paymentMethods.find { it.key == methodKey }?.let { return it }

        // On a reload the cached list and the default selection are replaced, just as
        // loadPaymentMethods does. A Failure or Exception returns null without setting a message;
        // continuePayOrder then shows LoadPaymentMethodsFailed.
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

    // Resets every form field to blank and the type to Personal, and stores the order number that
    // submitInvoice sends later.
    private fun openApplyInvoice(order: Contract.OrderListItemUi) {
        _state.update {
            it.copy(
                walletOverlay = Contract.WalletOverlay.ApplyInvoice(order.orderNo, order.actualAmount),
                applyOrderNo = order.orderNo,
                applyAmount = order.actualAmount,
                applyInvoiceType = Contract.InvoiceType.Personal,
                applyTitle = "",
                applyTaxNo = "",
                applyRemark = "",
                applyEmail = "",
            )
        }
    }

    //region: Invoices
    private fun loadInvoices(refresh: Boolean) {
        // The refresh resets the page before the hasMore check, so a refresh always proceeds. For
        // example, with a total of 45 and 20 per page, hasMore stays true after 20 and 40 rows and
        // turns false at 45. A missing total counts the list itself, which ends paging.
        if (_state.value.isLoadingInvoices) return
        if (refresh) invoicePage = 1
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
                    // The earlier list is read after the request returns, so appended pages join
                    // whatever is in state at that moment, with no removal of duplicates.
                    val newList = if (refresh) items else _state.value.invoices + items
                    val total = pageData?.total ?: newList.size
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
        // The overlay opens at once in its loading state with the old detail cleared, so a
        // previous invoice is never shown under the new id.
        invoiceDetailJob?.cancel()
        invoiceDetailJob = viewModelScope.launch {
            // 每次点击都从接口拉一份最新详情
            _state.update {
                it.copy(
                    walletOverlay = Contract.WalletOverlay.InvoiceDetail(invoiceId),
                    isLoadingInvoiceDetail = true,
                    invoiceDetail = null
                )
            }

            when (val result = getInvoiceDetailUseCase(id = invoiceId)) {
                is AppResult.Success -> {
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

    // Finds the invoice by order number, falling back to the first invoice page when it is not
    // in state, then either opens the invoice URL or reports that none is available.
    private fun downloadInvoice(orderNo: String) {
        viewModelScope.launch {
            val ui = _state.value.invoices.find { it.orderNo == orderNo }
            // An invoice already in state is fetched by id. Otherwise only the first 50 records of
            // the list are searched, so older invoices are reported as having no URL.
            val result = if (ui != null) {
                getInvoiceDetailUseCase(ui.id)
            } else {
                val listResult = getInvoiceListUseCase(1, 50)
                if (listResult !is AppResult.Success) {
                    // Each way this can fail, whether the list call errors, the order is not found
                    // or the detail has no URL, shows the same NoInvoiceUrl message, never the
                    // service's own error text.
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
            // A blank URL counts as no URL, and a failed detail call counts the same way.
            val url = if (result is AppResult.Success) result.data?.invoiceUrl?.takeIf { it.isNotBlank() } else null
            if (url == null) {
                _state.update { it.copy(userMessage = Contract.UserMessage.NoInvoiceUrl) }
            } else {
                // Sent with tryEmit, so the URL opens only if a collector is listening and the
                // buffer has room.
                _effect.tryEmit(Contract.Effect.OpenUrl(url))
            }
        }
    }

    // Validates the invoice form, then submits it and reloads orders and invoices on success.
    private fun submitInvoice() {
        // Every check runs synchronously before the loading flag is set, and each one stops at the
        // first problem found. The title is trimmed, and it is the trimmed value that is sent.
        val title = _state.value.applyTitle.trim()
        if (title.isBlank()) {
            _state.update { it.copy(userMessage = Contract.UserMessage.InvoiceTitleRequired) }
            return
        }
        val taxNo = _state.value.applyTaxNo.trim().ifBlank { null }
        // Enterprise invoices need a tax number of at least 6 characters after trimming, so
        // "12345" fails. For Personal invoices the tax number is optional and is sent as null when
        // blank.
        if (_state.value.applyInvoiceType == Contract.InvoiceType.Enterprise) {
            if (taxNo.isNullOrBlank()) {
                _state.update { it.copy(userMessage = Contract.UserMessage.EnterpriseTaxRequired) }
                return
            }
            if (taxNo.length < 6) {
                _state.update { it.copy(userMessage = Contract.UserMessage.InvalidTaxNo) }
                return
            }
        }
        val email = _state.value.applyEmail.trim()
        // The only email check is for a non-blank value containing "@", so "a@b" passes.
        if (email.isBlank() || !email.contains("@")) {
            _state.update { it.copy(userMessage = Contract.UserMessage.InvalidEmail) }
            return
        }
        viewModelScope.launch {
            _state.update {
                it.copy(isSubmittingInvoice = true)
            }
            // applyOrderNo comes from openApplyInvoice. The remark is trimmed and sent as null
            // when blank.
            val input = InvoiceSubmitInput(
                orderNo = _state.value.applyOrderNo,
                invoiceTitle = title,
                taxNo = taxNo,
                receiveEmail = email,
                remark = _state.value.applyRemark.trim().ifBlank { null },
            )
            when (val result = submitInvoiceUseCase(input)) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            isSubmittingInvoice = false,
                            successMessage = Contract.UserMessage.InvoiceSubmitSuccess,
                            walletOverlay = Contract.WalletOverlay.None,
                        )
                    }
                    // On success, orders and the invoice list are both refreshed so the new
                    // request appears on both sub-tabs.
                    loadOrders()
                    loadInvoices(refresh = true)
                }
                is AppResult.Failure -> {
                    // Unlike most loaders here, a Failure with no error text still falls back to
                    // InvoiceSubmitFailed instead of clearing the message.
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

    // Pages through wallet logs using walletLogsPage and the hasMore rule that loadInvoices uses.
    // A label that is blank falls back to the raw type. Appended pages are not de-duplicated by
    // id, unlike traffic logs.
    private fun loadWalletLogs(refresh: Boolean) {
        if (_state.value.isLoadingWalletLogs) return
        if (refresh) walletLogsPage = 1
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
                    val newItems = if (refresh) items else _state.value.walletLogs + items
                    val total = page?.total ?: newItems.size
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
                    it.copy(
                        isLoadingWalletLogs = false,
                        userMessage = result.error?.let { error -> Contract.UserMessage.RemoteError(error) },
                    )
                }

                is AppResult.Exception -> _state.update {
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

    // cancellingOrderNo marks the row while the request runs. Success reloads the orders and
    // forces a wallet reload, since cancelling may change the wallet balance.
    private fun cancelOrder(orderNo: String) {
        viewModelScope.launch {
            _state.update { it.copy(cancellingOrderNo = orderNo) }
            when (val result = cancelOrderUseCase(orderNo)) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            successMessage = Contract.UserMessage.OrderCancelled,
                            cancellingOrderNo = null,
                        )
                    }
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

    // Asks the orchestrator to prepare its payment app before the sheet appears. The sheet keeps
    // the order number and amount that confirmPaymentSheet later passes to payOrder, and methods
    // load through LoadPaymentMethods, which does nothing when they are already cached.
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

    // With no sheet, nothing happens. With no method chosen, the sheet stays open and shows
    // SelectPayment. Otherwise the sheet closes before payOrder starts.
    private fun confirmPaymentSheet() {
        val sheet = _state.value.paymentSheet ?: return
        val method = _state.value.selectedPaymentMethod
        if (method == null) {
            _state.update { it.copy(userMessage = Contract.UserMessage.SelectPayment) }
            return
        }
        _state.update { it.copy(paymentSheet = null) }
        payOrder(
            orderNo = sheet.orderNo,
            amount = sheet.amount,
            method = method,
        )
    }

    // Methods load once and are cached for the life of the ViewModel. The first method is
    // preselected only when nothing is selected yet.
    private fun loadPaymentMethods() {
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

    // The amount is checked before the method, so a zero amount with no method shows only
    // InvalidRechargeAmount. The order's own amount, not the typed one, is passed to payOrder, and
    // payOrder turns payment loading back on right after this clears it.
    private fun confirmRecharge() {
        val amount = _state.value.effectiveRechargeAmount()
        val method = _state.value.selectedPaymentMethod
        if (amount <= 0.0) {
            _state.update { it.copy(userMessage = Contract.UserMessage.InvalidRechargeAmount) }
            return
        }
        if (method == null) {
            _state.update { it.copy(userMessage = Contract.UserMessage.SelectPayment) }
            return
        }

        viewModelScope.launch {
            _state.update { it.copy(isPaymentLoading = true) }
            when (val result = createRechargeOrderUseCase(amount)) {
                is AppResult.Success -> {
                    val order = result.data
                    if (order == null) {
                        _state.update {
                            it.copy(
                                isPaymentLoading = false,
                                userMessage = Contract.UserMessage.CreateRechargeOrderFailed,
                            )
                        }
                        return@launch
                    }
                    _state.update { it.copy(isPaymentLoading = false, showRechargeSheet = false) }
                    payOrder(order.orderNo, order.amount, method)
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isPaymentLoading = false,
                            userMessage = result.error?.let(Contract.UserMessage::RemoteError),
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isPaymentLoading = false,
                            userMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError)
                                ?: Contract.UserMessage.CreateRechargeOrderFailed,
                        )
                    }
                }
            }
        }
    }

    // Replaces any running poll with a new pollOrderStatus run for the given order.
    private fun startPolling(orderNo: String) {
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            pollOrderStatus(orderNo)
        }
    }

    // Paid clears the payment state, closes the recharge sheet, resets the preset and shows
    // PaySuccess. It then refreshes the wallet, the membership and the visible tab. Any other
    // status, including null, ends as PaymentIncomplete with the raw status or "unknown". Both
    // paths clear activeOrderNo.
    internal fun handlePollSuccess(status: OrderStatusCode?) {
        if (status == OrderStatusCode.Paid) {
            _state.update {
                it.copy(
                    selectedPaymentMethod = null,
                    isPaymentLoading = false,
                    showRechargeSheet = false,
                    selectedRechargePreset = null,
                    payingOrderNo = null,
                    successMessage = Contract.UserMessage.PaySuccess,
                    qrPayment = null,
                )
            }
            loadWallet(force = true)
            loadCurrentMembership()
            // Refresh whatever the visible tab shows after a successful payment
            when (_state.value.selectedTab) {
                Contract.Tab.Membership -> loadMembershipPlansIfNeeded()
                Contract.Tab.Traffic -> loadTrafficIfNeeded(forceBalance = true)
                // On the Wallet tab only the Orders sub-tab is reloaded; the wallet balance was
                // already forced above.
                Contract.Tab.Wallet -> if (_state.value.walletSubTab == Contract.WalletSubTab.Orders) {
                    loadOrders()
                }
                else -> {}
            }
        } else {
            _state.update {
                it.copy(
                    selectedPaymentMethod = null,
                    isPaymentLoading = false,
                    payingOrderNo = null,
                    userMessage = Contract.UserMessage.PaymentIncomplete(status?.raw ?: "unknown"),
                    qrPayment = null,
                )
            }
        }
        activeOrderNo = null
    }

    // A null message falls back to PayFailed. The payment sheet, the QR dialog and the paying
    // marker are all cleared, so the screen returns to its idle state.
    internal fun handlePollFailure(message: String?) {
        _state.update {
            it.copy(
                isPaymentLoading = false,
                qrPayment = null,
                userMessage = message?.let(UserMessage::RemoteError) ?: UserMessage.PayFailed,
                payingOrderNo = null,
                paymentSheet = null,
            )
        }
        activeOrderNo = null
    }

    // Cancels polling and clears activeOrderNo, so a later QR request does not restart polling for
    // this order. payingOrderNo and the payOrder coroutine are left as they are.
    private fun dismissQrPayment() {
        pollJob?.cancel()
        pollJob = null
        activeOrderNo = null
        _state.update {
            it.copy(
                isPaymentLoading = false,
                qrPayment = null,
                paymentSheet = null,
            )
        }
    }

    // The poll job runs in viewModelScope, which the framework cancels when the ViewModel is
    // cleared.
    override fun onCleared() {
        pollJob?.cancel()
        super.onCleared()
    }

    // Works only in Full mode. The tab order follows the membership state, and the selection jumps
    // to the new first tab only when the config allows it and the user has not tapped a tab. For
    // example, if the previous tab is Membership and the new order starts with Wallet, Wallet is
    // selected and its data loads.
    private fun applyMembershipTabOrdering(
        hasMembership: Boolean,
        previousTab: Tab,
    ) {
        if (_state.value.presentationMode != MembershipPresentationMode.Full) return
        val newOrder = membershipOrderedTabs(hasMembership)
        val newSelected = when {
            entryConfig.applyDynamicFirstTab && !userHasSelectedTab -> newOrder.first()
            else -> previousTab
        }
        _state.update {
            it.copy(orderedTabs = newOrder, selectedTab = newSelected)
        }
        // Data loads only when the selection actually moved, since the previous tab was already
        // loaded.
        if (newSelected != previousTab) {
            loadDataForTab(newSelected)
        }
    }

    private fun loadCurrentMembership() {
        if (_state.value.isLoadingCurrentMembership) return
        viewModelScope.launch {
            _state.update { it.copy(isLoadingCurrentMembership = true) }
            when (val result = getCurrentMembershipUseCase()) {
                is AppResult.Success -> {
                    val membership = result.data
                    // A missing membership counts as no membership, and previousTab is captured
                    // before the state update below.
                    val hadMembership = membership?.hasMembership == true
                    val previousTab = _state.value.selectedTab
                    val ui = membership?.let { m ->
                        CurrentMembershipUi(
                            hasMembership = m.hasMembership,
                            planCode = m.planCode,
                            planName = m.planName,
                            isFreeUser = m.planName.isBlank() && !m.hasMembership,
                            expiryLabel = when {
                                // The checks run in order. No membership gives Dash, a day count
                                // gives DaysRemaining, expiresAt of 0 gives Permanent, any other
                                // expiresAt gives Active, and with neither value known the result
                                // is Permanent. For example, an active membership with no day
                                // count and expiresAt 0 shows Permanent.
                                !m.hasMembership -> MembershipExpiryLabel.Dash
                                m.daysRemaining != null ->
                                    MembershipExpiryLabel.DaysRemaining(checkNotNull(m.daysRemaining))
                                m.expiresAt != null && m.expiresAt == 0L ->
                                    MembershipExpiryLabel.Permanent
                                m.expiresAt != null -> MembershipExpiryLabel.Active
                                else -> MembershipExpiryLabel.Permanent
                            },
                            daysRemaining = m.daysRemaining,
                            autoRenew = m.autoRenew,
                        )
                    }
                    _state.update {
                        it.copy(
                            isLoadingCurrentMembership = false,
                            currentMembership = ui,
                        )
                    }
                    // Tab ordering runs only after a successful load and after currentMembership
                    // is stored.
                    applyMembershipTabOrdering(hadMembership, previousTab)
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoadingCurrentMembership = false,
                        userMessage = result.error?.let(UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        isLoadingCurrentMembership = false,
                        userMessage =
                            result.throwable.message?.let(UserMessage::RemoteError)
                                ?: UserMessage.LoadMembershipFailed,
                    )
                }
            }
        }
    }

    // Sends the opposite of the autoRenew value captured before the launch, and picks the message
    // from that same value: a captured false sends true and shows AutoRenewOn. The membership is
    // then reloaded so the screen shows the server's result.
    private fun toggleAutoRenew() {
        val membership = _state.value.currentMembership ?: return
        if (_state.value.isTogglingAutoRenew) return
        viewModelScope.launch {
            _state.update { it.copy(isTogglingAutoRenew = true) }
            when (val result = toggleAutoRenewUseCase(!membership.autoRenew)) {
                is AppResult.Success -> {
                    loadCurrentMembership()
                    _state.update {
                        it.copy(
                            isTogglingAutoRenew = false,
                            successMessage =
                                if (!membership.autoRenew) UserMessage.AutoRenewOn
                                else UserMessage.AutoRenewOff,
                        )
                    }
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isTogglingAutoRenew = false,
                        userMessage = result.error?.let(UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        isTogglingAutoRenew = false,
                        userMessage =
                            result.throwable.message?.let(UserMessage::RemoteError)
                                ?: UserMessage.OperationFailed,
                    )
                }
            }
        }
    }

    // Uses the selected plan, or the first plan when none matches, to price the coupon lookup.
    private fun openMembershipCouponPicker() {
        val plan = _state.value.membershipPlans.firstOrNull { it.id == _state.value.selectedMembershipPlanId }
            ?: _state.value.membershipPlans.firstOrNull()
        if (plan == null) {
            _state.update { it.copy(userMessage = UserMessage.LoadPlansFirst) }
            return
        }
        // The price is for the current period. The picker opens with its loading state before the
        // request; a failure leaves it open with the previous coupon list.
        val price = plan.priceFor(_state.value.membershipPeriod)
        viewModelScope.launch {
            _state.update {
                it.copy(
                    showMembershipCouponPicker = true,
                    isLoadingMembershipCoupons = true,
                )
            }
            when (val result = getAvailableCouponsUseCase("membership", price)) {
                is AppResult.Success ->
                    _state.update { s ->
                        s.copy(
                            membershipAvailableCoupons =
                                result.data?.coupons.orEmpty().map { c -> c.toCouponItemUi() },
                            isLoadingMembershipCoupons = false,
                        )
                    }

                is AppResult.Failure ->
                    _state.update {
                        it.copy(
                            isLoadingMembershipCoupons = false,
                            userMessage = result.error?.let(UserMessage::RemoteError),
                        )
                    }

                is AppResult.Exception ->
                    _state.update {
                        it.copy(
                            isLoadingMembershipCoupons = false,
                            userMessage =
                                result.throwable.message?.let(UserMessage::RemoteError)
                                    ?: UserMessage.LoadCouponsFailed,
                        )
                    }
            }
        }
    }

    // Does nothing when the traffic package has no positive original price.
    private fun openTrafficCouponPicker() {
        val price = TrafficPurchaseLogic.originalPrice(_state.value)
        if (price <= 0.0) return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    showTrafficCouponPicker = true,
                    isLoadingTrafficCoupons = true,
                )
            }
            // Asks for coupons under the "traffic" scope at the package's original price, so the
            // list matches the current selection.
            when (val result = getAvailableCouponsUseCase("traffic", price)) {
                is AppResult.Success ->
                    _state.update { s ->
                        s.copy(
                            trafficAvailableCoupons =
                                result.data?.coupons.orEmpty().map { c -> c.toCouponItemUi() },
                            isLoadingTrafficCoupons = false,
                        )
                    }

                is AppResult.Failure ->
                    _state.update {
                        it.copy(
                            isLoadingTrafficCoupons = false,
                            userMessage = result.error?.let(UserMessage::RemoteError),
                        )
                    }

                is AppResult.Exception ->
                    _state.update {
                        it.copy(
                            isLoadingTrafficCoupons = false,
                            userMessage =
                                result.throwable.message?.let(UserMessage::RemoteError)
                                    ?: UserMessage.LoadCouponsFailed,
                        )
                    }
            }
        }
    }

    // Pages through coupons with the "available" status, 20 at a time, using myCouponsPage and the
    // same hasMore rule as the other counter-based lists.
    private fun loadMyCoupons(refresh: Boolean) {
        if (_state.value.isLoadingMyCoupons) return
        if (refresh) myCouponsPage = 1
        if (!refresh && !_state.value.myCouponsHasMore) return

        viewModelScope.launch {
            _state.update {
                it.copy(isLoadingMyCoupons = true)
            }
            when (val result = getMyCouponsUseCase("available", myCouponsPage, 20)) {
                is AppResult.Success -> {
                    val newItems = result.data?.coupons.orEmpty().map { it.toCouponItemUi() }
                    val items = if (refresh) newItems else _state.value.myCoupons + newItems
                    val total = result.data?.total ?: items.size
                    myCouponsPage = myCouponsPage + 1
                    _state.update {
                        it.copy(
                            myCoupons = items,
                            isLoadingMyCoupons = false,
                            myCouponsHasMore = items.size < total,
                        )
                    }
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            userMessage = result.error?.let(Contract.UserMessage::RemoteError),
                            isLoadingMyCoupons = false,
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            userMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError)
                                ?: Contract.UserMessage.LoadCouponsFailed,
                            isLoadingMyCoupons = false,
                        )
                    }
                }
            }
        }
    }

    // Loads the whole center list in one request with no paging, guarded only by its loading flag.
    private fun loadCouponCenter() {
        if (_state.value.isLoadingCenterCoupons) return

        viewModelScope.launch {
            _state.update {
                it.copy(isLoadingCenterCoupons = true)
            }
            when (val result = getCouponCenterUseCase()) {
                is AppResult.Success -> {
                    val coupons = result.data?.coupons.orEmpty().map { coupon ->
                        Contract.CenterCouponItemUi(
                            coupon.id,
                            coupon.name,
                            coupon.discountLabel,
                            coupon.validLabel,
                            coupon.remaining,
                            coupon.canReceive,
                            coupon.receiveBlockMessage,
                        )
                    }
                    _state.update {
                        it.copy(
                            centerCoupons = coupons,
                            isLoadingCenterCoupons = false,
                        )
                    }
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            userMessage = result.error?.let(Contract.UserMessage::RemoteError),
                            isLoadingCenterCoupons = false,
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            userMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError)
                                ?: Contract.UserMessage.LoadCouponCenterFailed,
                            isLoadingCenterCoupons = false,
                        )
                    }
                }
            }
        }
    }

    // The code is trimmed first, and a blank code shows EnterExchangeCode without a request.
    // Success clears the field and refreshes My coupons from page 1.
    private fun exchangeCoupon() {
        val code = _state.value.couponExchangeCode.trim()
        if (code.isBlank()) {
            _state.update { it.copy(userMessage = Contract.UserMessage.EnterExchangeCode) }
            return
        }
        viewModelScope.launch {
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
                    loadMyCoupons(refresh = true)
                }
                is AppResult.Failure -> {
                    // A Failure without an error object sets userMessage to null, so no message
                    // is shown and any earlier one is cleared.
                    _state.update {
                        it.copy(
                            userMessage = result.error?.let(Contract.UserMessage::RemoteError),
                            isExchangingCoupon = false,
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            userMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError) ?: Contract.UserMessage.ExchangeFailed,
                            isExchangingCoupon = false,
                        )
                    }
                }
            }
        }
    }

    // receivingCouponId marks the template being claimed. Success reloads the center, so remaining
    // counts and canReceive change, and refreshes My coupons.
    private fun receiveCenterCoupon(templateId: Int) {
        viewModelScope.launch {
            _state.update { it.copy(receivingCouponId = templateId) }
            when (val result = receiveCouponUseCase(templateId)) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            successMessage = Contract.UserMessage.ReceiveSuccess,
                            receivingCouponId = null,
                        )
                    }
                    loadCouponCenter()
                    loadMyCoupons(refresh = true)
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            userMessage = result.error?.let(Contract.UserMessage::RemoteError),
                            receivingCouponId = null,
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            userMessage = result.throwable.message?.let(Contract.UserMessage::RemoteError) ?: Contract.UserMessage.ReceiveFailed,
                            receivingCouponId = null,
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The default page size for traffic vouchers; traffic logs pass their own 20 directly.
         */
        private const val TRAFFIC_PAGE_SIZE = 20
    }

    // The code is trimmed first. On success the message includes bytesDisplay when data is
    // present, and otherwise falls back to the generic ExchangeSuccess. The traffic balance is
    // then forced to reload and the vouchers are refreshed.
    private fun redeemTrafficVoucher() {
        val code = _state.value.trafficVoucherCode.trim()
        if (code.isBlank()) {
            _state.update { it.copy(userMessage = UserMessage.EnterTrafficVoucherCode) }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isRedeemingTrafficVoucher = true) }
            when (val result = redeemTrafficVoucherUseCase(code)) {
                is AppResult.Success -> {
                    val data = result.data
                    _state.update {
                        it.copy(
                            isRedeemingTrafficVoucher = false,
                            trafficVoucherCode = "",
                            successMessage = if (data == null) UserMessage.ExchangeSuccess else UserMessage.ExchangeTrafficSuccess(data.bytesDisplay),
                        )
                    }
                    loadTrafficIfNeeded(forceBalance = true)
                    loadTrafficVouchers(refresh = true)
                }

                is AppResult.Failure -> _state.update {
                    it.copy(
                        isRedeemingTrafficVoucher = false,
                        userMessage = result.error?.let(UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        isRedeemingTrafficVoucher = false,
                        userMessage = result.throwable.message?.let(UserMessage::RemoteError) ?: UserMessage.ExchangeFailed,
                    )
                }
            }
        }
    }

    // Pages through vouchers with trafficVouchersPage. With silentFailure, a failed load keeps the
    // existing userMessage rather than replacing or clearing it.
    private fun loadTrafficVouchers(
        refresh: Boolean,
        pageSize: Int = TRAFFIC_PAGE_SIZE,
        silentFailure: Boolean = false,
    ) {
        if (_state.value.isLoadingTrafficVouchers) return
        if (refresh) trafficVouchersPage = 1
        if (!refresh && !_state.value.trafficVouchersHasMore) return

        viewModelScope.launch {
            _state.update { it.copy(isLoadingTrafficVouchers = true) }
            when (val result = getTrafficVouchersUseCase(page = trafficVouchersPage, pageSize = pageSize)) {
                is AppResult.Success -> {
                    val page = result.data
                    val mapped = page
                        ?.vouchers
                        .orEmpty()
                        .map {
                            TrafficVoucherItemUi(
                                id = it.id,
                                bytesRemainingDisplay = it.bytesRemainingDisplay,
                                bytesTotalDisplay = it.bytesTotalDisplay,
                                expiresAtDisplay = it.expiresAtDisplay,
                                status = it.status,
                                usable = it.usable,
                                source = it.source,
                            )
                        }
                    val merged = if (refresh) mapped else _state.value.trafficVouchers + mapped
                    val total = page?.total ?: merged.size
                    trafficVouchersPage += 1
                    _state.update {
                        it.copy(
                            isLoadingTrafficVouchers = false,
                            trafficVouchers = merged,
                            trafficVouchersHasMore = merged.size < total,
                        )
                    }
                }

                is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoadingTrafficVouchers = false,
                        userMessage = if (silentFailure) it.userMessage else result.error?.let(UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        isLoadingTrafficVouchers = false,
                        userMessage = if (silentFailure) {
                            it.userMessage
                        } else {
                            result.throwable.message?.let(UserMessage::RemoteError) ?: UserMessage.LoadTrafficVouchersFailed
                        },
                    )
                }
            }
        }
    }

    // Does nothing when no plan is selected. For example, a plan with a monthly price of 15 and a
    // yearly price of 0 offers only Monthly, so a selected Yearly becomes Monthly.
    private fun normalizeMembershipPeriod() {
        val plan = _state.value.membershipPlans.firstOrNull { it.id == _state.value.selectedMembershipPlanId }
            ?: return
        val available = availableMembershipPeriods(plan)
        if (_state.value.membershipPeriod !in available) {
            _state.update { it.copy(membershipPeriod = preferredMembershipPeriod(available)) }
        }
    }

    private fun availableMembershipPeriods(plan: MembershipPlanItem): List<MembershipPeriod> = buildList {
        if (plan.priceMonthly > 0.0) add(MembershipPeriod.Monthly)
        if (plan.priceYearly > 0.0) add(MembershipPeriod.Yearly)
    }

    // Yearly wins when available, then the first available period. A plan with no positive price
    // still gets Yearly.
    private fun preferredMembershipPeriod(available: List<MembershipPeriod>): MembershipPeriod = when {
        MembershipPeriod.Yearly in available -> MembershipPeriod.Yearly
        available.isNotEmpty() -> available.first()
        else -> MembershipPeriod.Yearly
    }

    // Cancels any pending preview and runs a new one after the delay, so rapid toggles produce a
    // single request.
    private fun scheduleMembershipPreview() {
        previewJob?.cancel()
        previewJob = viewModelScope.launch {
            delay(200) // 轻微 debounce
            refreshMembershipPreview()
        }
    }

    // Resets the preview when no plan is selected, the plan has no price, or the chosen period
    // costs 0 or less. The wallet covers at most the price: for example, a price of 99 with a
    // balance of 40 and the wallet on uses 40.
    private suspend fun refreshMembershipPreview() {
        val plan = _state.value.membershipPlans
            .firstOrNull { it.id == _state.value.selectedMembershipPlanId }
        if (plan == null || !plan.hasPrice()) {
            _state.update {
                it.copy(
                    membershipPreview = MembershipPreviewUi(),
                    isLoadingMembershipPreview = false,
                )
            }
            return
        }
        val originalAmount = plan.priceFor(_state.value.membershipPeriod)
        if (originalAmount <= 0.0) {
            _state.update {
                it.copy(
                    membershipPreview = MembershipPreviewUi(),
                    isLoadingMembershipPreview = false,
                )
            }
            return
        }

        val balance = _state.value.walletBalance ?: 0.0
        val walletUsed = if (_state.value.membershipUseWallet) minOf(balance, originalAmount) else 0.0

        _state.update {
            it.copy(
                isLoadingMembershipPreview = true,
            )
        }

        when (
            val result = previewOrderUseCase(
                orderType = "membership",
                productId = plan.id.toInt(),
                periodType = when (_state.value.membershipPeriod) {
                    MembershipPeriod.Monthly -> "monthly"
                    MembershipPeriod.Yearly -> "yearly"
                },
                couponId = _state.value.membershipSelectedCouponId,
                walletAmount = walletUsed.takeIf { it > 0.0 },
            )
        ) {
            is AppResult.Success -> {
                val preview: OrderPreview? = result.data
                // Server values win field by field. With no data, a price of 99 and 40 from the
                // wallet give an actualAmount of 59 and a coupon discount of 0.
                _state.update {
                    it.copy(
                        membershipPreview = MembershipPreviewUi(
                            originalAmount = preview?.originalAmount ?: originalAmount,
                            couponAmount = preview?.couponAmount ?: 0.0,
                            walletAmount = preview?.walletAmount ?: walletUsed,
                            actualAmount = preview?.actualAmount ?: maxOf(0.0, originalAmount - walletUsed),
                            couponInvalidMessage = preview?.couponInvalidMessage,
                        ),
                        isLoadingMembershipPreview = false,
                    )
                }
            }
            is AppResult.Failure,
            is AppResult.Exception -> {
                // On failure the screen shows a local total without any coupon discount, never
                // below 0.
                _state.update {
                    it.copy(
                        membershipPreview = MembershipPreviewUi(
                            originalAmount = originalAmount,
                            walletAmount = walletUsed,
                            actualAmount = maxOf(0.0, originalAmount - walletUsed),
                        ),
                        isLoadingMembershipPreview = false,
                    )
                }
            }
        }
    }
}
