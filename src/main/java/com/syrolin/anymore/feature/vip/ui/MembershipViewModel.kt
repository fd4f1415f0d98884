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
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    // No replay, so an effect emitted while nothing collects is dropped. The one extra buffer slot
    // lets a single effect wait for a slow collector without suspending the emitter.
    private val _effect = MutableSharedFlow<Contract.Effect>(extraBufferCapacity = 1)
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    private var pollJob: Job? = null
    private var previewJob: Job? = null
    private var trafficPreviewJob: Job? = null
    private var activeOrderNo: String? = null
    // Page counters are 1-based: the first page requested is page 1.
    private var walletLogsPage = 1
    private var myCouponsPage = 1
    private var trafficVouchersPage = 1
    private var invoicePage = 1
    private var userHasSelectedTab = false

    init {
        val presentationMode = entryConfig.presentationMode
        val initialTab = when (presentationMode) {
            MembershipPresentationMode.MembershipOnly -> Contract.Tab.Membership
            MembershipPresentationMode.TrafficOnly -> Contract.Tab.Traffic
            // Full mode honours an explicit tab from the entry config and falls back to
            // Membership. The single-purpose modes always force their own tab and ignore
            // explicitTab.
            MembershipPresentationMode.Full -> entryConfig.explicitTab ?: Contract.Tab.Membership
        }
        // This replaces the default State before anything can collect it, so collectors never see
        // the default tab.
        _state.update {
            it.copy(
                presentationMode = presentationMode,
                visibleTabs = defaultMembershipOrderedTabs(),
                selectedTab = initialTab,
            )
        }
        // Current membership is loaded in every mode, before and apart from the data for the
        // initial tab.
        loadCurrentMembership()
        // This uses the same tab that was just written to selectedTab, so the first load matches
        // what the screen opens on.
        loadDataForTab(initialTab)
    }

}
