package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.pay.domain.PaymentMethod

/**
 * Enums for the UI state of the membership, traffic and wallet screens. Reordering entries changes
 * their ordinal values and the order of values() and entries.
 */
object Contract {
    /**
     * Display order can differ from declaration order, since State keeps its own orderedTabs list
     * next to selectedTab.
     */
    enum class Tab {
        Membership,
        Traffic,
        Wallet
    }

    /**
     * Logs is the paged view; State tracks its page, total, hasMore flag and type filter
     * separately from the purchase form.
     */
    enum class TrafficSubPage {
        Purchase,
        Logs
    }

    /**
     * Orders has its own second level, State.ordersSubTab, so leaving and returning to Orders
     * keeps that choice.
     */
    enum class WalletSubTab {
        RechargeLogs,
        ConsumeLogs,
        Orders,
        Coupons
    }

    /**
     * InvoiceRequests goes with the invoice list and apply-form fields in State; Records goes with
     * the orders list.
     */
    enum class OrdersSubTab {
        Records,
        InvoiceRequests
    }

    /**
     * Picks which plans the membership list shows, together with selectedMembershipPlanId in
     * State.
     */
    enum class MembershipPeriod {
        Monthly,
        Yearly
    }

    /**
     * State holds applyTitle and applyTaxNo alongside this choice for the invoice request form.
     */
    enum class InvoiceType {
        Personal,
        Enterprise
    }

    /**
     * My is paged with myCouponsHasMore, Center tracks the coupon being received by id, and
     * Exchange uses couponExchangeCode.
     */
    enum class CouponPanelTab {
        My,
        Center,
        Exchange
    }

    // UI state of the membership, traffic and wallet screens.
    data class State(
        val presentationMode: MembershipPresentationMode,
        val orderedTabs: List<Tab>,
        val selectedTab: Tab,
        val paymentMethods: List<PaymentMethod>,
        val selectedPaymentMethod: PaymentMethod?,
        val isLoadingPaymentMethods: Boolean,
        val isPaymentLoading: Boolean,
        val showRechargeSheet: Boolean,
        val selectedRechargePreset: Int?,
        val customRechargeAmount: String,
        val paymentSheet: PaymentSheetState?,
        val qrPayment: QrPaymentState?,
        val userMessage: UserMessage?,
        val successMessage: UserMessage?,
        val currentMembership: CurrentMembershipUi?,
        val isLoadingCurrentMembership: Boolean,
        val isTogglingAutoRenew: Boolean,
        val membershipPlans: List<MembershipPlanItem>,
        val isLoadingMembershipPlans: Boolean,
        val membershipPeriod: MembershipPeriod,
        val selectedMembershipPlanId: Long?,
        val purchasingPlanId: Long?,
        val membershipSelectedCouponId: Int?,
        val membershipSelectedCouponLabel: String?,
        val membershipUseWallet: Boolean,
        val membershipPreview: MembershipPreviewUi,
        val isLoadingMembershipPreview: Boolean,
        val membershipAvailableCoupons: List<CouponItemUi>,
        val showMembershipCouponPicker: Boolean,
        val isLoadingMembershipCoupons: Boolean,
        val trafficBalanceDisplay: String,
        val trafficBalance: TrafficBalanceUi?,
        val trafficMonthlyDisplay: String,
        val trafficUnitPriceLabel: String,
        val trafficUnitPrice: Double,
        val trafficTiers: List<TrafficPriceTierUi>,
        val trafficTiersNote: String,
        val trafficTiersExpanded: Boolean,
        val trafficOptions: List<TrafficPriceItem>,
        val selectedTrafficOption: TrafficPriceItem?,
        val customTrafficGb: String,
        val trafficPreview: TrafficPreviewUi,
        val isLoadingTrafficPreview: Boolean,
        val trafficUseWallet: Boolean,
        val trafficSubPage: TrafficSubPage,
        val trafficLogs: List<TrafficLogItemUi>,
        val isLoadingTrafficLogs: Boolean,
        val trafficLogsLoadingMore: Boolean,
        val trafficLogsHasMore: Boolean,
        val trafficLogsPage: Int,
        val trafficLogsTotal: Int,
        val trafficLogsTypeFilter: String,
        val isLoadingTraffic: Boolean,
        val isPurchasingTraffic: Boolean,
        val trafficSelectedCouponId: Int?,
        val trafficSelectedCouponLabel: String?,
        val trafficAvailableCoupons: List<CouponItemUi>,
        val showTrafficCouponPicker: Boolean,
        val isLoadingTrafficCoupons: Boolean,
        val trafficVoucherCode: String,
        val isRedeemingTrafficVoucher: Boolean,
        val trafficVouchers: List<TrafficVoucherItemUi>,
        val isLoadingTrafficVouchers: Boolean,
        val trafficVouchersHasMore: Boolean,
        val walletSubTab: WalletSubTab,
        val couponPanelTab: CouponPanelTab,
        val myCoupons: List<CouponItemUi>,
        val isLoadingMyCoupons: Boolean,
        val myCouponsHasMore: Boolean,
        val centerCoupons: List<CenterCouponItemUi>,
        val isLoadingCenterCoupons: Boolean,
        val couponExchangeCode: String,
        val isExchangingCoupon: Boolean,
        val receivingCouponId: Int?,
        val walletBalance: Double?,
        val walletFrozenBalance: Double?,
        val isLoadingWallet: Boolean,
        val orders: List<OrderListItemUi>,
        val isLoadingOrders: Boolean,
        val cancellingOrderNo: String?,
        val payingOrderNo: String?,
        val pendingCancelOrderNo: String?,
        val showCancelledOrders: Boolean,
        val ordersSubTab: OrdersSubTab,
        val walletOverlay: WalletOverlay,
        val invoices: List<InvoiceItemUi>,
        val isLoadingInvoices: Boolean,
        val invoicesHasMore: Boolean,
        val invoiceDetail: InvoiceDetailUi?,
        val isLoadingInvoiceDetail: Boolean,
        val applyOrderNo: String,
        val applyAmount: Double?,
        val applyInvoiceType: InvoiceType,
        val applyTitle: String,
        val applyTaxNo: String,
        val applyEmail: String,
        val applyRemark: String,
        val isSubmittingInvoice: Boolean,
        val walletLogs: List<WalletLogItemUi>,
        val isLoadingWalletLogs: Boolean,
        val walletLogsHasMore: Boolean
    )
}
