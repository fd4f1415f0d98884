package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.pay.domain.PaymentMethod

class Contract {
    /**
     * Traffic sizes are Long byte counts. An Int would overflow past 2,147,483,647 bytes, about 2
     * GiB, which is smaller than one typical 5 GB plan. planName is the only nullable field, so
     * screens must handle a missing name.
     */
    data class CurrentMembershipUi(
        val planName: String?,
        val speedLabel: String,
        val deviceLimit: Int,
        val expireTime: String,
        val expireDays: Int,
        val autoRenew: Boolean,
        val trafficLimitBytes: Long,
        val trafficUsedBytes: Long,
    )

    /**
     * Every money figure is a Double, and cardMonths and points are Int. Nothing in this type
     * enforces how the discounts add up to purchaseAmount.
     */
    data class MembershipPreviewUi(
        val originalAmount: Double,
        val lineDiscount: Double,
        val membershipDiscount: Double,
        val couponDiscount: Double,
        val walletDeduction: Double,
        val purchaseAmount: Double,
        val cardMonths: Int,
        val alipayAmount: Double,
        val creditCardAmount: Double,
        val points: Int,
    )

    data class TrafficBalanceUi(
        val unusedDataBytes: Long,
        val monthlyDataBytes: Long,
        val bonusBytes: Long,
        val freezeDataBytes: Long,
        val totalBytes: Long,
        val expiredAt: String,
    )

    data class TrafficVoucherItemUi(
        val id: Int,
        val amountLabel: String,
        val updatedText: String,
        val status: String,
    )

    /**
     * amountDelta may be null, so a row can exist without an amount. inbound is a separate flag
     * and is not derived from the sign of amountDelta.
     */
    data class TrafficLogItemUi(
        val id: Long,
        val type: String?,
        val typeLabel: String,
        val amountDelta: Double?,
        val remark: String,
        val createTime: String,
        val inbound: Boolean,
    )

    /**
     * amountDiscount is an Int. isPercentage decides how it is read, so the same number can mean a
     * percentage or an amount.
     */
    data class CouponItemUi(
        val label: String,
        val amountDiscount: Int,
        val isPercentage: Boolean,
        val expiredAt: String,
    )

    data class TrafficPriceTierUi(
        val label: String,
        val price: Double,
    )

    /**
     * hot defaults to false, so callers building ordinary options can leave it out.
     */
    data class TrafficPriceItem(
        val amountGb: Int,
        val label: String,
        val price: Double,
        val hot: Boolean = false,
    )

    data class TrafficPreviewUi(
        val unitPrice: Double,
        val originalAmount: Double,
        val couponDiscount: Double,
        val walletDeduction: Double,
        val purchaseAmount: Double,
        val alipayAmount: Double,
        val creditCardAmount: Double,
    )

    /**
     * This has the same shape as TrafficLogItemUi but is a separate type. Changing one does not
     * change the other.
     */
    data class WalletLogItemUi(
        val id: Long,
        val type: String?,
        val typeLabel: String,
        val amountDelta: Double?,
        val remark: String,
        val createTime: String,
        val inbound: Boolean,
    )

    /**
     * amount is display text and amountValue is the number. Keep the two in step when building an
     * item, because equals() compares both. isPending, isPaid and isCanceled are independent
     * flags; nothing here stops more than one from being true.
     */
    data class OrderListItemUi(
        val tradeNo: String,
        val tradeNoTail: String,
        val item: String,
        val amount: String,
        val amountValue: Double,
        val statusLabel: String,
        val isPending: Boolean,
        val isPaid: Boolean,
        val isCanceled: Boolean,
        val createdAt: String,
        val type: String,
        val overdue: Boolean,
    )

    data class CenterCouponItemUi(
        val id: Int,
        val label: String,
        val discount: Int,
        val isPercentage: Boolean,
        val claimable: Boolean,
        val claimed: Boolean,
    )

    /**
     * Like OrderListItemUi, this holds a text amount and a numeric amountValue side by side.
     * invoiceStatus may be null even when hasInvoice is set.
     */
    data class InvoiceItemUi(
        val tradeNo: String,
        val tradeNoTail: String,
        val item: String,
        val amount: String,
        val amountValue: Double,
        val serviceEndDate: String,
        val invoiceStatus: String?,
        val date: String,
        val hasInvoice: Boolean,
    )

    data class InvoiceDetailUi(
        val tradeNo: String,
        val url: String,
    )

    /**
     * One immutable snapshot of the whole screen. Because it is a data class, change it with
     * copy() so fields you don't name keep their values; equals() compares every field, so two
     * snapshots with the same values count as equal. The defaults are the starting state: nothing
     * loaded or selected, QUARTER as the membership period, MAIN traffic page, ORDERS wallet tab,
     * MINE coupon tab, MEMBERSHIP orders tab. Traffic logs paging starts at page 1, and the
     * traffic text fields show "—" until real values replace them.
     */
    data class State(
        val presentationMode: MembershipPresentationMode? = null,
        val orderedTabs: List<Tab> = emptyList(),
        val selectedTab: Tab? = null,
        val paymentMethods: List<PaymentMethod> = emptyList(),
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
        val currentMembership: CurrentMembershipUi? = null,
        val isLoadingCurrentMembership: Boolean = false,
        val isTogglingAutoRenew: Boolean = false,
        val membershipPlans: List<MembershipPlanItem> = emptyList(),
        val isLoadingMembershipPlans: Boolean = false,
        val membershipPeriod: MembershipPeriod = MembershipPeriod.QUARTER,
        val selectedMembershipPlanId: Long? = null,
        val purchasingPlanId: Long? = null,
        val membershipSelectedCouponId: Int? = null,
        val membershipSelectedCouponLabel: String? = null,
        val membershipUseWallet: Boolean = false,
        val membershipPreview: MembershipPreviewUi? = null,
        val isLoadingMembershipPreview: Boolean = false,
        val membershipAvailableCoupons: List<CouponItemUi> = emptyList(),
        val showMembershipCouponPicker: Boolean = false,
        val isLoadingMembershipCoupons: Boolean = false,
        val trafficBalanceDisplay: String = "—",
        val trafficBalance: TrafficBalanceUi? = null,
        val trafficMonthlyDisplay: String = "—",
        val trafficUnitPriceLabel: String? = null,
        val trafficUnitPrice: Double = 0.0,
        val trafficTiers: List<TrafficPriceTierUi> = emptyList(),
        val trafficTiersNote: String? = null,
        val trafficTiersExpanded: Boolean = false,
        val trafficOptions: List<TrafficPriceItem> = emptyList(),
        val selectedTrafficOption: TrafficPriceItem? = null,
        val customTrafficGb: String = "",
        val trafficPreview: TrafficPreviewUi? = null,
        val isLoadingTrafficPreview: Boolean = false,
        val trafficUseWallet: Boolean = false,
        val trafficSubPage: TrafficSubPage = TrafficSubPage.MAIN,
        val trafficLogs: List<TrafficLogItemUi> = emptyList(),
        val isLoadingTrafficLogs: Boolean = false,
        val trafficLogsLoadingMore: Boolean = false,
        val trafficLogsHasMore: Boolean = false,
        val trafficLogsPage: Int = 1,
        val trafficLogsTotal: Int = 0,
        val trafficLogsTypeFilter: String? = null,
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
        val walletSubTab: WalletSubTab = WalletSubTab.ORDERS,
        val couponPanelTab: CouponPanelTab = CouponPanelTab.MINE,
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
        val ordersSubTab: OrdersSubTab = OrdersSubTab.MEMBERSHIP,
        val walletOverlay: WalletOverlay? = null,
        val invoices: List<InvoiceItemUi> = emptyList(),
        val isLoadingInvoices: Boolean = false,
        val invoicesHasMore: Boolean = false,
        val invoiceDetail: InvoiceDetailUi? = null,
        val isLoadingInvoiceDetail: Boolean = false,
        val applyOrderNo: String? = null,
        val applyAmount: Double? = null,
        val applyInvoiceType: InvoiceType? = null,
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
