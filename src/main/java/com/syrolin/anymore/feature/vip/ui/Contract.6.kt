package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.pay.domain.PaymentMethod

/**
 * Contract has no members of its own. It only groups this screen's nested types, so they are
 * referred to as Contract.State, Contract.Tab and so on.
 */
class Contract {
    /**
     * The order shown comes from State.orderedTabs, which by default lists all three tabs in
     * declaration order and starts on Membership.
     */
    enum class Tab { Membership, Traffic, Wallet }
    enum class OrdersSubTab { Records, InvoiceRequests }
    enum class CouponPanelTab { My, Center, Exchange }
    enum class InvoiceType { Personal, Enterprise }
    /**
     * State starts on Monthly.
     */
    enum class MembershipPeriod { Monthly, Yearly }
    enum class TrafficSubPage { Purchase, Logs }
    /**
     * State starts on RechargeLogs.
     */
    enum class WalletSubTab { RechargeLogs, ConsumeLogs, Orders, Coupons }

    /**
     * Immutable screen state in which every field has a default, so State() is the state before
     * anything has loaded. The default for selectedTrafficOption calls first() on
     * defaultTrafficOptions(), which throws if that list is empty, so it must return at least one
     * item. That call is separate from the one for trafficOptions, so the selection and the list
     * each come from their own call. Display strings start as "--" and traffic logs start on page
     * 1 with a total of 0 and no further pages. isPaymentLoading starts true while
     * isLoadingPaymentMethods starts false.
     */
    data class State(
        val presentationMode: MembershipPresentationMode = MembershipPresentationMode.Full,
        val orderedTabs: List<Tab> = listOf(Tab.Membership, Tab.Traffic, Tab.Wallet),
        val selectedTab: Tab = Tab.Membership,
        /** 可用的支付方式列表。 */
        val paymentMethods: List<PaymentMethod> = emptyList(),
        /** 用户选中的支付方式。 */
        val selectedPaymentMethod: PaymentMethod? = null,
        val isLoadingPaymentMethods: Boolean = false,
        val isPaymentLoading: Boolean = true,
        /** 充值底部弹窗是否展示。 */
        val showRechargeSheet: Boolean = false,
        /** 选中的充值预设金额。 */
        val selectedRechargePreset: Int? = null,
        /** 自定义充值金额输入。 */
        val customRechargeAmount: String = "",
        val paymentSheet: PaymentSheetState? = null,
        val qrPayment: QrPaymentState? = null,
        val userMessage: UserMessage? = null,
        val successMessage: UserMessage? = null,
        val currentMembership: CurrentMembershipUi? = null,
        val isLoadingCurrentMembership: Boolean = false,
        val isTogglingAutoRenew: Boolean = false,
        val membershipPlans: List<MembershipPlanItem> = emptyList(),
        val isLoadingMembershipPlans: Boolean = false,
        val membershipPeriod: MembershipPeriod = MembershipPeriod.Monthly,
        val selectedMembershipPlanId: Long? = null,
        val purchasingPlanId: Long? = null,
        val membershipSelectedCouponId: Int? = null,
        val membershipSelectedCouponLabel: String? = null,
        val membershipUseWallet: Boolean = false,
        val membershipPreview: MembershipPreviewUi = MembershipPreviewUi(),
        val isLoadingMembershipPreview: Boolean = false,
        val membershipAvailableCoupons: List<CouponItemUi> = emptyList(),
        val showMembershipCouponPicker: Boolean = false,
        val isLoadingMembershipCoupons: Boolean = false,
        val trafficBalanceDisplay: String = "--",
        val trafficBalance: TrafficBalanceUi? = null,
        val trafficMonthlyDisplay: String = "--",
        val trafficUnitPriceLabel: String = "--",
        val trafficUnitPrice: Double = 0.0,
        val trafficTiers: List<TrafficPriceTierUi> = emptyList(),
        val trafficTiersNote: String = "",
        val trafficTiersExpanded: Boolean = false,
        val trafficOptions: List<TrafficPriceItem> = defaultTrafficOptions(),
        val selectedTrafficOption: TrafficPriceItem? = defaultTrafficOptions().first(),
        val customTrafficGb: String = "",
        val trafficPreview: TrafficPreviewUi = TrafficPreviewUi(),
        val isLoadingTrafficPreview: Boolean = false,
        val trafficUseWallet: Boolean = false,
        val trafficSubPage: TrafficSubPage = TrafficSubPage.Purchase,
        val trafficLogs: List<TrafficLogItemUi> = emptyList(),
        val isLoadingTrafficLogs: Boolean = false,
        val trafficLogsLoadingMore: Boolean = false,
        val trafficLogsHasMore: Boolean = false,
        val trafficLogsPage: Int = 1,
        val trafficLogsTotal: Int = 0,
        val trafficLogsTypeFilter: String = "all",
        val isLoadingTraffic: Boolean = false,
        val isPurchasingTraffic: Boolean = false,
        val trafficSelectedCouponId: Int? = null,
        val trafficSelectedCouponLabel: String? = null,
        val trafficAvailableCoupons: List<CouponItemUi> = emptyList(),
        val showTrafficCouponPicker: Boolean = false,
        val isLoadingTrafficCoupons: Boolean = false,
        val trafficVoucherCode: String = "",
        val isRedeemingTrafficVoucher: Boolean = false,
        val trafficVouchers: List<TrafficVoucherItemUi> = emptyList(),
        val isLoadingTrafficVouchers: Boolean = false,
        val trafficVouchersHasMore: Boolean = false,
        val walletSubTab: WalletSubTab = WalletSubTab.RechargeLogs,
        val couponPanelTab: CouponPanelTab = CouponPanelTab.My,
        val myCoupons: List<CouponItemUi> = emptyList(),
        val isLoadingMyCoupons: Boolean = false,
        val myCouponsHasMore: Boolean = false,
        val centerCoupons: List<CenterCouponItemUi> = emptyList(),
        val isLoadingCenterCoupons: Boolean = false,
        val couponExchangeCode: String = "",
        val isExchangingCoupon: Boolean = false,
        val receivingCouponId: Int? = null,
        val walletBalance: Double? = null,
        val walletFrozenBalance: Double? = null,
        val isLoadingWallet: Boolean = false,
        val orders: List<OrderListItemUi> = emptyList(),
        val isLoadingOrders: Boolean = false,
        val cancellingOrderNo: String? = null,
        val payingOrderNo: String? = null,
        val pendingCancelOrderNo: String? = null,
        val showCancelledOrders: Boolean = false,
        val ordersSubTab: OrdersSubTab = OrdersSubTab.Records,
        val walletOverlay: WalletOverlay = WalletOverlay.None,
        val invoices: List<InvoiceItemUi> = emptyList(),
        val isLoadingInvoices: Boolean = false,
        val invoicesHasMore: Boolean = false,
        val invoiceDetail: InvoiceDetailUi? = null,
        val isLoadingInvoiceDetail: Boolean = false,
        val applyOrderNo: String = "",
        val applyAmount: Double? = null,
        val applyInvoiceType: InvoiceType = InvoiceType.Personal,
        val applyTitle: String = "",
        val applyTaxNo: String = "",
        val applyEmail: String = "",
        val applyRemark: String = "",
        val isSubmittingInvoice: Boolean = false,
        val walletLogs: List<WalletLogItemUi> = emptyList(),
        val isLoadingWalletLogs: Boolean = false,
        val walletLogsHasMore: Boolean = false,
    )

}
