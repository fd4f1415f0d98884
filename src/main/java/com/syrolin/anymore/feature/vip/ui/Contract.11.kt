package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.pay.domain.PaymentMethod

// State holder for the VIP screen. The State data class gathers the UI fields for
// membership, traffic, wallet, orders and invoices.
object Contract {

    /**
     * Every field has no default, so each construction must pass all of them, and a new field
     * breaks every existing constructor call until it is supplied. As a data class it gets
     * structural equals and copy, so changes are made by copying with the changed fields, and two
     * states with equal fields compare equal. Many fields are nullable, so null is a distinct
     * value that code reading the state must handle separately from an empty list or zero. The
     * custom recharge amount, custom traffic size and the invoice form fields are kept as raw
     * strings, and applyAmount is a nullable Double. The state does not tie related fields
     * together: for example, nothing here keeps selectedTab inside orderedTabs or
     * selectedPaymentMethod inside paymentMethods, so any code that copies the state must keep
     * such pairs consistent itself.
     */
    data class State(
        val presentationMode: MembershipPresentationMode,
        val orderedTabs: List<Tab>,
        val selectedTab: Tab,

        // ---- Payment methods ----
        val paymentMethods: List<PaymentMethod>,
        val selectedPaymentMethod: PaymentMethod?,
        val isLoadingPaymentMethods: Boolean,
        val isPaymentLoading: Boolean,

        // ---- Recharge Sheet ----
        val showRechargeSheet: Boolean,
        val selectedRechargePreset: Int?,
        val customRechargeAmount: String,

        // ---- Payment Sheet ----
        val paymentSheet: PaymentSheetState?,

        // ---- QR Payment ----
        val qrPayment: QrPaymentState?,

        // ---- Messages ----
        val userMessage: UserMessage?,
        val successMessage: UserMessage?,

        // ---- Membership ----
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

        // ---- Traffic ----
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

        // ---- Wallet & Orders ----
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

        // ---- 「我的钱包」二级页签 + 订单/发票覆盖页 ----
        val ordersSubTab: OrdersSubTab,
        val walletOverlay: WalletOverlay,

        // ---- 账单「我的发票」 ----
        val invoices: List<InvoiceItemUi>,
        val isLoadingInvoices: Boolean,
        val invoicesHasMore: Boolean,
        val invoiceDetail: InvoiceDetailUi?,
        val isLoadingInvoiceDetail: Boolean,

        // ---- 申请发票 ----
        val applyOrderNo: String,
        val applyAmount: Double?,
        val applyInvoiceType: InvoiceType,
        val applyTitle: String,
        val applyTaxNo: String,
        val applyEmail: String,
        val applyRemark: String,
        val isSubmittingInvoice: Boolean,

        // ---- 钱包流水 ----
        val walletLogs: List<WalletLogItemUi>,
        val isLoadingWalletLogs: Boolean,
        val walletLogsHasMore: Boolean,
    )
}
