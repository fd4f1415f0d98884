package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.pay.domain.PaymentMethod

/**
 * Namespace object for this screen's state types; it holds no data of its own.
 */
object Contract {

    /**
     * Declaration order fixes each entry's ordinal and the order of entries, so reordering or
     * inserting a tab changes both. State keeps the chosen tab as nullable and defaults it to
     * null.
     */
    enum class CouponPanelTab {
        My,      // 我的优惠券
        Center,  // 领券中心
        Exchange // 兑换券码
    }

    /**
     * Every property has a default, so State() alone is a valid starting value. All fields are
     * vals, so a change means building a new instance with copy(). Data-class equality compares
     * every field, so two states are equal only when all of them match. Most lists and selections
     * are nullable with a null default, which keeps "not set" distinct from an empty list or a
     * zero. ordersSubTab is the exception and always holds a value. effectiveRechargeAmount
     * examples: preset 50 with custom "80" gives 50.0; no preset with custom "12.5" gives 12.5; no
     * preset with custom "" or "abc" gives 0.0.
     */
    data class State(
        val presentationMode: MembershipPresentationMode? = null,
        val orderedTabs: List<Tab>? = null,
        val selectedTab: Tab? = null,
        val paymentMethods: List<PaymentMethod>? = null,
        val selectedPaymentMethod: PaymentMethod? = null,
        val isLoadingPaymentMethods: Boolean = false,
        val isPaymentLoading: Boolean = false,
        val showRechargeSheet: Boolean = false,
        val selectedRechargePreset: Int? = null,
        val customRechargeAmount: String = "",
        val paymentSheet: PaymentSheetState? = null,
        val qrPayment: QrPaymentState? = null,
        val userMessage: UserMessage? = null,
        val successMessage: UserMessage? = null,

        // Membership
        val currentMembership: CurrentMembershipUi? = null,
        val isLoadingCurrentMembership: Boolean = false,
        val isTogglingAutoRenew: Boolean = false,
        val membershipPlans: List<MembershipPlanItem>? = null,
        val isLoadingMembershipPlans: Boolean = false,
        val membershipPeriod: MembershipPeriod? = null,
        val selectedMembershipPlanId: Long? = null,
        val purchasingPlanId: Long? = null,
        // Membership preview state
        val membershipSelectedCouponId: Int? = null,
        val membershipSelectedCouponLabel: String? = null,
        val membershipUseWallet: Boolean = false,
        val membershipPreview: MembershipPreviewUi? = null,
        val isLoadingMembershipPreview: Boolean = false,
        // Coupon picker inside membership tab
        val membershipAvailableCoupons: List<CouponItemUi>? = null,
        val showMembershipCouponPicker: Boolean = false,
        val isLoadingMembershipCoupons: Boolean = false,

        // Traffic
        val trafficBalanceDisplay: String? = null,
        val trafficBalance: TrafficBalanceUi? = null,
        val trafficMonthlyDisplay: String? = null,
        val trafficUnitPriceLabel: String? = null,
        val trafficUnitPrice: Double = 0.0,
        val trafficTiers: List<TrafficPriceTierUi>? = null,
        val trafficTiersNote: String? = null,
        val trafficTiersExpanded: Boolean = false,
        val trafficOptions: List<TrafficPriceItem>? = null,
        val selectedTrafficOption: TrafficPriceItem? = null,
        val customTrafficGb: String? = null,
        val trafficPreview: TrafficPreviewUi? = null,
        val isLoadingTrafficPreview: Boolean = false,
        val trafficUseWallet: Boolean = false,
        val trafficSubPage: TrafficSubPage? = null,
        val trafficLogs: List<TrafficLogItemUi>? = null,
        val isLoadingTrafficLogs: Boolean = false,
        val trafficLogsLoadingMore: Boolean = false,
        val trafficLogsHasMore: Boolean = false,
        val trafficLogsPage: Int = 0,
        val trafficLogsTotal: Int = 0,
        val trafficLogsTypeFilter: String? = null,
        val isLoadingTraffic: Boolean = false,
        val isPurchasingTraffic: Boolean = false,
        val trafficSelectedCouponId: Int? = null,
        val trafficSelectedCouponLabel: String? = null,
        val trafficAvailableCoupons: List<CouponItemUi>? = null,
        val showTrafficCouponPicker: Boolean = false,
        val isLoadingTrafficCoupons: Boolean = false,
        val trafficVoucherCode: String? = null,
        val isRedeemingTrafficVoucher: Boolean = false,
        val trafficVouchers: List<TrafficVoucherItemUi>? = null,
        val isLoadingTrafficVouchers: Boolean = false,
        val trafficVouchersHasMore: Boolean = false,

        // 钱包
        val walletSubTab: WalletSubTab? = null,

        // 优惠券
        val couponPanelTab: CouponPanelTab? = null,
        val myCoupons: List<CouponItemUi>? = null,
        val isLoadingMyCoupons: Boolean = false,
        val myCouponsHasMore: Boolean = false,
        val centerCoupons: List<CenterCouponItemUi>? = null,
        val isLoadingCenterCoupons: Boolean = false,
        val couponExchangeCode: String? = null,
        val isExchangingCoupon: Boolean = false,
        val receivingCouponId: Int? = null,
        val walletBalance: Double? = null,
        val walletFrozenBalance: Double? = null,
        val isLoadingWallet: Boolean = false,
        val orders: List<OrderListItemUi>? = null,
        val isLoadingOrders: Boolean = false,
        val cancellingOrderNo: String? = null,
        val payingOrderNo: String? = null,
        val pendingCancelOrderNo: String? = null, // pending confirmation for cancel

        val showCancelledOrders: Boolean = false,
        val ordersSubTab: OrdersSubTab = OrdersSubTab.MembershipAndTraffic,
        val walletOverlay: WalletOverlay? = null,

        // Invoices (发票)
        val invoices: List<InvoiceItemUi>? = null,
        val isLoadingInvoices: Boolean = false,
        val invoicesHasMore: Boolean = false,
        val invoiceDetail: InvoiceDetailUi? = null,
        val isLoadingInvoiceDetail: Boolean = false,

        // Apply invoice form
        val applyOrderNo: String? = null,
        val applyAmount: Double? = null,
        val applyInvoiceType: InvoiceType? = null,
        val applyTitle: String? = null,
        val applyTaxNo: String? = null,
        val applyEmail: String? = null,
        val applyRemark: String? = null,
        val isSubmittingInvoice: Boolean = false,
        val walletLogs: List<WalletLogItemUi>? = null,
        val isLoadingWalletLogs: Boolean = false,
        val walletLogsHasMore: Boolean = false,
    ) {
        // Preset amount wins; otherwise the parsed custom amount, or 0 when it isn't a number.
        fun effectiveRechargeAmount(): Double =
            selectedRechargePreset?.toDouble()
                ?: customRechargeAmount.toDoubleOrNull()
                ?: 0.0
    }

}
