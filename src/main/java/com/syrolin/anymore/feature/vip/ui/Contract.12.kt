package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.pay.domain.PaymentMethod

// Holds the state object for the VIP screen and its tab enums.
class Contract {
    /**
     * Declaration order fixes each constant's ordinal and its place in the enum's entries. The
     * State also carries its own orderedTabs list, so the order of tabs there can differ from the
     * order declared here.
     */
    enum class Tab { Membership, Traffic, Wallet }

    /**
     * The data class has no default values, so every field must be supplied whenever a State is
     * built. Because it is a data class, equals compares every field, so a copy() with unchanged
     * values equals the previous state. Purchase fields come in parallel sets for membership and
     * traffic: coupon id, coupon label, coupon list, picker flag and wallet switch. A change to
     * one set does not touch the other. The nullable ids and amounts (presets, plan ids, coupon
     * ids, wallet balances, applyAmount, invoiceDetail) can be null, so readers must handle null
     * before using them.
     */
    data class State(
        val presentationMode: MembershipPresentationMode,
        val orderedTabs: List<Tab>,
        val selectedTab: Tab,
        val paymentMethods: List<PaymentMethod>,
        val selectedPaymentMethod: PaymentMethod,
        val isLoadingPaymentMethods: Boolean,
        val isPaymentLoading: Boolean,
        val showRechargeSheet: Boolean,
        val selectedRechargePreset: Int?,
        val customRechargeAmount: String,
        val paymentSheet: PaymentSheetState,
        val qrPayment: QrPaymentState,
        val userMessage: UserMessage,
        val successMessage: UserMessage,
        val currentMembership: CurrentMembershipUi,
        val isLoadingCurrentMembership: Boolean,
        val isTogglingAutoRenew: Boolean,
        val membershipPlans: List<MembershipPlanItem>,
        val isLoadingMembershipPlans: Boolean,
        val membershipPeriod: MembershipPeriod,
        val selectedMembershipPlanId: Long?,
        val purchasingPlanId: Long?,
        /** 会员购买选中的优惠券ID，null表示未选择。 */
        val membershipSelectedCouponId: Int?,
        /** 会员购买选中的优惠券显示文本。 */
        val membershipSelectedCouponLabel: String,
        /** 会员购买使用钱包抵扣开关。 */
        val membershipUseWallet: Boolean,
        val membershipPreview: MembershipPreviewUi,
        val isLoadingMembershipPreview: Boolean,
        val membershipAvailableCoupons: List<CouponItemUi>,
        val showMembershipCouponPicker: Boolean,
        val isLoadingMembershipCoupons: Boolean,
        val trafficBalanceDisplay: String,
        val trafficBalance: TrafficBalanceUi,
        val trafficMonthlyDisplay: String,
        val trafficUnitPriceLabel: String,
        val trafficUnitPrice: Double,
        val trafficTiers: List<TrafficPriceTierUi>,
        val trafficTiersNote: String,
        val trafficTiersExpanded: Boolean,
        val trafficOptions: List<TrafficPriceItem>,
        val selectedTrafficOption: TrafficPriceItem,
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
        /** 流量购买选中的优惠券ID，null表示未选择。 */
        val trafficSelectedCouponId: Int?,
        /** 流量购买选中的优惠券显示文本。 */
        val trafficSelectedCouponLabel: String,
        /** 流量购买可用优惠券列表。 */
        val trafficAvailableCoupons: List<CouponItemUi>,
        /** 流量购买优惠券选择弹窗显示状态。 */
        val showTrafficCouponPicker: Boolean,
        /** 流量购买优惠券加载状态。 */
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
        val cancellingOrderNo: String,
        val payingOrderNo: String,
        val pendingCancelOrderNo: String,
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
        val walletLogsHasMore: Boolean,
    )

    /** 优惠券面板子 Tab。 */
    enum class CouponPanelTab { My, Center, Exchange }
}
