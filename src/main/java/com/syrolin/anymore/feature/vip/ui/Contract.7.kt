package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.pay.domain.PaymentMethod

object Contract {

    /**
     * State defaults to Yearly, so the yearly plans show first.
     */
    enum class MembershipPeriod { Monthly, Yearly }

    /**
     * The declaration order differs from the default display order in State.orderedTabs
     * (Membership, Wallet, Traffic). Take display order from orderedTabs, not from ordinal or
     * entries.
     */
    enum class Tab { Membership, Traffic, Wallet }
    /**
     * Records is the default when the Orders sub tab opens.
     */
    enum class OrdersSubTab { Records, InvoiceRequests }

    /**
     * Purchase is the default traffic page, and Logs is the paged history.
     */
    enum class TrafficSubPage { Purchase, Logs }

    /**
     * Personal is the default type for a new invoice request.
     */
    enum class InvoiceType { Personal, Enterprise }

    /**
     * My is the default panel tab.
     */
    enum class CouponPanelTab { My, Center, Exchange }
    /**
     * Orders is one wallet sub tab, and OrdersSubTab splits it further. RechargeLogs is the
     * default.
     */
    enum class WalletSubTab { RechargeLogs, ConsumeLogs, Orders, Coupons }

    /**
     * Plain class, not a data class, so there is no generated copy() and equality is by reference.
     * Every field has a default, so State() is a complete starting screen: Membership tab, Yearly
     * period, the 10 recharge preset picked, and nothing loading. Most paged lists start with
     * hasMore true so the first load runs, but trafficLogsHasMore starts false and trafficLogsPage
     * starts at 1.
     */
    class State(
        val presentationMode: MembershipPresentationMode = MembershipPresentationMode.Full,
        /** Tab 展示顺序，默认 [Tab.Membership, Tab.Wallet, Tab.Traffic] */
        val orderedTabs: List<Tab> = listOf(
            Tab.Membership,
            Tab.Wallet,
            Tab.Traffic,
        ),
        val selectedTab: Tab = Tab.Membership,
        val paymentMethods: List<PaymentMethod> = emptyList(),
        val selectedPaymentMethod: PaymentMethod? = null,
        val isLoadingPaymentMethods: Boolean = false,
        val isPaymentLoading: Boolean = false,
        val showRechargeSheet: Boolean = false,
        val selectedRechargePreset: Int? = 10,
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
        val membershipPeriod: MembershipPeriod = MembershipPeriod.Yearly,
        /** 当前选中的套餐 ID */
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
        // 流量充值状态
        val trafficBalanceDisplay: String = "--",
        val trafficBalance: TrafficBalanceUi? = null,
        val trafficMonthlyDisplay: String = "",
        val trafficUnitPriceLabel: String = "",
        val trafficUnitPrice: Double = 0.0,
        val trafficTiers: List<TrafficPriceTierUi> = emptyList(),
        val trafficTiersNote: String = "",
        val trafficTiersExpanded: Boolean = false,
        val trafficOptions: List<TrafficPriceItem> = emptyList(),
        /** 当前选中的预设档位 */
        val selectedTrafficOption: TrafficPriceItem? = null,
        /** 用户自定义的流量数量 */
        val customTrafficGb: String = "",
        /** 计费预览 */
        val trafficPreview: TrafficPreviewUi = TrafficPreviewUi(),
        val isLoadingTrafficPreview: Boolean = false,
        /** 流量支付时是否使用钱包余额 */
        val trafficUseWallet: Boolean = false,
        val trafficSubPage: TrafficSubPage = TrafficSubPage.Purchase,
        val trafficLogs: List<TrafficLogItemUi> = emptyList(),
        val isLoadingTrafficLogs: Boolean = false,
        val trafficLogsLoadingMore: Boolean = false,
        val trafficLogsHasMore: Boolean = false,
        val trafficLogsPage: Int = 1,
        val trafficLogsTotal: Int = 0,
        /** 流量记录类型筛选 */
        val trafficLogsTypeFilter: String = "",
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
        val trafficVouchersHasMore: Boolean = true,
        val walletSubTab: WalletSubTab = WalletSubTab.RechargeLogs,
        val couponPanelTab: CouponPanelTab = CouponPanelTab.My,
        val myCoupons: List<CouponItemUi> = emptyList(),
        val isLoadingMyCoupons: Boolean = false,
        val myCouponsHasMore: Boolean = true,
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
        val invoicesHasMore: Boolean = true,
        val invoiceDetail: InvoiceDetailUi? = null,
        val isLoadingInvoiceDetail: Boolean = false,
        val applyOrderNo: String? = "",
        val applyAmount: Double? = null,
        val applyInvoiceType: InvoiceType = InvoiceType.Personal,
        val applyTitle: String = "",
        val applyTaxNo: String = "",
        val applyEmail: String = "",
        val applyRemark: String = "",
        val isSubmittingInvoice: Boolean = false,
        val walletLogs: List<WalletLogItemUi> = emptyList(),
        val isLoadingWalletLogs: Boolean = false,
        val walletLogsHasMore: Boolean = true,
    )
}
