package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Screen state holder driven through the single onEvent entry point; the UI reads state and never
 * writes _state directly.
 */
class MembershipViewModel : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()
    /**
     * Set on any explicit tab selection; this handler only ever sets it to true.
     */
    private var userHasSelectedTab = false

    fun onEvent(event: Contract.Event) {
        when (event) {
            is Contract.Event.SelectTab -> {
                userHasSelectedTab = true
                _state.update { it.copy(selectedTab = event.tab) }
                loadDataForTab(event.tab)
            }
            Contract.Event.OpenRechargeSheet -> {
                _state.update { it.copy(showRechargeSheet = true) }
                // Opening the recharge sheet always requests payment methods again by dispatching
                // the load event through onEvent.
                onEvent(Contract.Event.LoadPaymentMethods)
            }
            Contract.Event.CloseRechargeSheet -> _state.update { it.copy(showRechargeSheet = false) }
            is Contract.Event.SelectRechargePreset -> _state.update {
                it.copy(rechargePreset = event.amount)
            }
            is Contract.Event.UpdateCustomRechargeAmount -> _state.update {
                it.copy(rechargeCustomAmount = event.amount)
            }
            Contract.Event.SwitchToCustomRecharge -> _state.update {
                // Preset and custom amount are exclusive. Clearing both means a leftover preset or
                // earlier text is not used as the custom amount.
                it.copy(rechargePreset = null, rechargeCustomAmount = "")
            }
            is Contract.Event.SelectPaymentMethod -> _state.update {
                it.copy(selectedPaymentMethodId = event.method)
            }
            Contract.Event.ConfirmRecharge -> confirmRecharge()
            Contract.Event.ConfirmPaymentSheet -> confirmPaymentSheet()
            Contract.Event.ClosePaymentSheet -> _state.update { it.copy(pendingPaymentSheet = null) }
            Contract.Event.DismissQrPayment -> dismissQrPayment()
            Contract.Event.DismissError -> _state.update { it.copy(rechargeError = null) }
            Contract.Event.DismissSuccess -> _state.update { it.copy(rechargeSuccess = null) }
            Contract.Event.LoadPaymentMethods -> loadPaymentMethods()

            // Membership
            Contract.Event.ToggleAutoRenew -> toggleAutoRenew()
            is Contract.Event.SelectMembershipPeriod -> {
                // A new period drops the chosen coupon and wallet use, so the preview is
                // recomputed from a clean selection.
                _state.update {
                    it.copy(
                        effectivePeriod = event.period,
                        purchaseSelectedCouponId = null,
                        purchaseSelectedCouponLabel = null,
                        membershipUseWallet = false,
                    )
                }
                scheduleMembershipPreview()
            }
            is Contract.Event.SelectMembershipPlan -> {
                _state.update {
                    it.copy(
                        selectedPlanId = event.planId,
                        purchaseSelectedCouponId = null,
                        purchaseSelectedCouponLabel = null,
                        membershipUseWallet = false,
                    )
                }
                // Normalizing runs after the plan is stored and before the preview, so the preview
                // sees the adjusted period.
                normalizeMembershipPeriod()
                scheduleMembershipPreview()
            }
            Contract.Event.PurchaseMembership -> purchaseMembership()
            Contract.Event.ToggleMembershipUseWallet -> {
                val st = _state.value
                // This reads the value before the toggle. A false flag means wallet use is about
                // to turn on, and the balance is fetched only when none is loaded yet.
                if (!st.membershipUseWallet && st.walletBalance == null) {
                    loadWallet(false)
                }
                _state.update {
                    it.copy(membershipUseWallet = !it.membershipUseWallet)
                }
                scheduleMembershipPreview()
            }
            Contract.Event.OpenMembershipCouponPicker -> openMembershipCouponPicker()
            Contract.Event.CloseMembershipCouponPicker -> _state.update { it.copy(purchaseCouponPickerOpen = false) }
            is Contract.Event.SelectMembershipCoupon -> {
                _state.update {
                    it.copy(
                        purchaseSelectedCouponId = event.couponId,
                        purchaseSelectedCouponLabel = event.label,
                        purchaseCouponPickerOpen = false,
                    )
                }
                scheduleMembershipPreview()
            }

            // Traffic
            is Contract.Event.SelectTrafficOption -> {
                // Picking a preset clears the custom GB text. Any change of amount also drops the
                // traffic coupon.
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
            Contract.Event.SelectCustomTraffic -> {
                // The custom text is kept here, so a value typed earlier comes back when switching
                // to custom.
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
            Contract.Event.ToggleTrafficUseWallet -> {
                // it.trafficUseWallet is still the old value. Turning the wallet off keeps the
                // coupon; turning it on clears it.
                _state.update {
                    it.copy(
                        trafficUseWallet = !it.trafficUseWallet,
                        trafficSelectedCouponId = if (it.trafficUseWallet) it.trafficSelectedCouponId else null,
                        trafficSelectedCouponLabel = if (it.trafficUseWallet) it.trafficSelectedCouponLabel else null,
                    )
                }
                // Read after the update, so this is the new flag, unlike the membership toggle,
                // which checks before flipping.
                if (_state.value.trafficUseWallet && _state.value.walletBalance == null) {
                    loadWallet(true)
                }
                scheduleTrafficPreview()
            }
            Contract.Event.PurchaseTraffic -> purchaseTraffic()
            Contract.Event.OpenTrafficLogs -> {
                _state.update {
                    it.copy(trafficTab = Contract.TrafficSubPage.Logs)
                }
                // Opening the logs page refreshes the logs and the voucher list together.
                loadTrafficLogs(refresh = true)
                loadTrafficVouchers(true, 50, true)
            }
            Contract.Event.BackToTrafficPurchase -> {
                _state.update {
                    // Vouchers are emptied on leaving the logs page and are loaded again the next
                    // time it opens.
                    it.copy(
                        trafficTab = Contract.TrafficSubPage.Purchase,
                        trafficVouchers = emptyList(),
                    )
                }
                loadTrafficIfNeeded(true)
            }
            // refresh = true restarts the list; refresh = false appends the next page.
            Contract.Event.LoadTrafficLogs -> loadTrafficLogs(refresh = true)
            Contract.Event.LoadMoreTrafficLogs -> loadTrafficLogs(refresh = false)
            is Contract.Event.SelectTrafficLogTypeFilter -> {
                _state.update {
                    it.copy(trafficLogTypeFilter = event.type)
                }
                // A filter change refreshes from the start, so pages from the old filter are not
                // mixed in.
                loadTrafficLogs(refresh = true)
            }
            Contract.Event.OpenTrafficCouponPicker -> openTrafficCouponPicker()
            Contract.Event.CloseTrafficCouponPicker -> _state.update { it.copy(trafficCouponPickerOpen = false) }
            is Contract.Event.SelectTrafficCoupon -> {
                _state.update {
                    it.copy(
                        trafficSelectedCouponId = event.couponId,
                        trafficSelectedCouponLabel = event.label,
                        trafficCouponPickerOpen = false,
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
            Contract.Event.ConfirmCancelOrder -> {
                // With no pending order, a repeated confirm does nothing. The pending number is
                // cleared before the cancel starts, so the dialog closes right away.
                val orderNo = _state.value.pendingCancelOrderNo
                if (orderNo != null) {
                    _state.update { it.copy(pendingCancelOrderNo = null) }
                    cancelOrder(orderNo)
                }
            }
            Contract.Event.DismissCancelOrder -> _state.update { it.copy(pendingCancelOrderNo = null) }
            is Contract.Event.ContinuePayOrder -> continuePayOrder(event.order)
            is Contract.Event.ToggleShowCancelledOrders -> _state.update { it.copy(showCancelledOrders = event.show) }
            is Contract.Event.SelectOrdersSubTab -> {
                _state.update { it.copy(ordersSubTab = event.tab) }
                // Invoices are fetched only when that sub-tab is chosen; other sub-tabs load
                // nothing here.
                if (event.tab == Contract.OrdersSubTab.InvoiceRequests) loadInvoices(true)
            }
            Contract.Event.LoadInvoices -> loadInvoices(true)
            Contract.Event.LoadMoreInvoices -> loadInvoices(false)
            is Contract.Event.OpenApplyInvoice -> openApplyInvoice(event.order)
            is Contract.Event.OpenInvoiceDetail -> openInvoiceDetail(event.invoiceId)
            is Contract.Event.DownloadInvoice -> downloadInvoice(event.orderNo)
            // Closing the overlay also drops the loaded invoice detail, so a later overlay cannot
            // show a stale one.
            Contract.Event.CloseWalletOverlay -> _state.update { it.copy(walletOverlay = Contract.WalletOverlay.None, invoiceDetail = null) }
            is Contract.Event.UpdateApplyInvoiceType -> _state.update { it.copy(applyType = event.type) }
            is Contract.Event.UpdateApplyTitle -> _state.update { it.copy(applyTitle = event.value) }
            is Contract.Event.UpdateApplyTaxNo -> _state.update { it.copy(applyTaxNo = event.value) }
            is Contract.Event.UpdateApplyEmail -> _state.update { it.copy(applyEmail = event.value) }
            is Contract.Event.UpdateApplyRemark -> _state.update { it.copy(applyRemark = event.value) }
            Contract.Event.SubmitInvoice -> submitInvoice()

            // Coupons
            is Contract.Event.SelectWalletSubTab -> {
                _state.update { it.copy(walletSubTab = event.subTab) }
                when (event.subTab) {
                    Contract.WalletSubTab.Orders -> loadOrders()
                    // Recharge and consume logs share one loader and both restart from the first
                    // page.
                    Contract.WalletSubTab.RechargeLogs,
                    Contract.WalletSubTab.ConsumeLogs -> loadWalletLogs(true)
                    Contract.WalletSubTab.Coupons -> loadMyCoupons(refresh = true)
                }
            }
            is Contract.Event.SelectCouponPanelTab -> {
                _state.update { it.copy(couponPanelTab = event.tab) }
                when (event.tab) {
                    Contract.CouponPanelTab.My -> loadMyCoupons(refresh = true)
                    Contract.CouponPanelTab.Center -> loadCouponCenter()
                    // The exchange tab needs no data until a code is submitted.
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

}
