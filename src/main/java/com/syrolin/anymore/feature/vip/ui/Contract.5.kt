package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.service.pay.domain.PaymentMethod

/**
 * Types shared by the VIP screen's state.
 */
object Contract {

    enum class Tab { Membership, Traffic, Wallet }

    enum class MembershipPeriod { Monthly, Yearly }

    enum class TrafficSubPage { Purchase, Logs }

    /**
     * Every amount defaults to 0.0 and the message to null, so a default instance reads as a
     * zero-cost preview with no coupon error.
     */
    data class MembershipPreviewUi(
        val originalAmount: Double = 0.0,
        val couponAmount: Double = 0.0,
        val walletAmount: Double = 0.0,
        val actualAmount: Double = 0.0,
        val couponInvalidMessage: String? = null,
    )

    enum class OrdersSubTab { Records, InvoiceRequests }

    /**
     * payChannel, paidAtDisplay and invoiceRequestStatus are nullable, so a row must render
     * without them.
     */
    data class OrderListItemUi(
        val orderNo: String,
        val productName: String,
        val actualAmount: Double,
        val status: OrderStatusCode,
        val payChannel: String?,
        val createdAtDisplay: String,
        val paidAtDisplay: String?,
        val invoiceEligible: Boolean,
        val invoiceRequestStatus: String?,
        val canCancel: Boolean,
        val canPay: Boolean,
        val canApplyInvoice: Boolean,
        val canReapplyInvoice: Boolean,
        val canDownloadInvoice: Boolean,
    )

    enum class PaymentSheetKind { Membership, Traffic, ContinuePay }

    /**
     * amount is a Double, like every money field in this file.
     */
    data class PaymentSheetState(
        val kind: PaymentSheetKind,
        val orderNo: String,
        val amount: Double,
    )

    /**
     * pollStatus starts at Pending when a QR payment is created without one.
     */
    data class QrPaymentState(
        val content: String,
        val methodName: String,
        val amount: Double,
        val pollStatus: OrderStatusCode = OrderStatusCode.Pending,
    )

    /**
     * A plain class rather than a data class, so it has no generated copy, equals or hashCode. No
     * parameter has a default, so every new instance must pass every field.
     */
    class State(
        val presentationMode: MembershipPresentationMode,

        /** Order in which the tabs are shown on screen. */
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
        val membershipPreview: MembershipPreviewUi?,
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
        val trafficPreview: TrafficPreviewUi?,
        val isLoadingTrafficPreview: Boolean,
        val trafficUseWallet: Boolean,

        val trafficSubPage: TrafficSubPage,
        val trafficLogs: List<TrafficLogItemUi>,
        val isLoadingTrafficLogs: Boolean,
        val trafficLogsLoadingMore: Boolean,
    )

}
