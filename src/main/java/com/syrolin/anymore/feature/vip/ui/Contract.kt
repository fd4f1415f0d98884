/*
 * Defines the contract of the membership, traffic and wallet screen as plain data. The UI sends
 * Event values, reads one immutable State snapshot, and gets one-off Effect values. Nested UI
 * models fill the lists and sheets held by State. Selections, loading flags and paging flags in
 * State are kept as separate fields. For example, a selected coupon id sits next to its label,
 * each list sits next to its isLoading and hasMore flags, and each panel has an enum or nullable
 * field that says whether and how it is shown.
 */
package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.service.pay.domain.PaymentMethod

/**
 * Nests the types as members, so callers name them as Contract.State, Contract.Event and so on.
 */
object Contract {

    /**
     * expiryLabel is a typed case, not text, so the wording is chosen when it is rendered.
     * daysRemaining is a separate nullable field and is not derived from the label here.
     */
    data class CurrentMembershipUi(
        val hasMembership: Boolean,
        val planCode: String,
        val planName: String,
        val isFreeUser: Boolean,
        val expiryLabel: MembershipExpiryLabel,
        val daysRemaining: Int?,
        val autoRenew: Boolean,
    )

    /**
     * Discount, minimum and expiry come as preformatted strings, so no arithmetic happens on this
     * type. canUse is its own flag and is not computed from status.
     */
    data class CouponItemUi(
        val id: Int,
        val name: String,
        val discountLabel: String,
        val minAmountLabel: String,
        val expiresAtDisplay: String,
        val status: String,
        val canUse: Boolean,
    )

    /**
     * remaining is text, not a count. blockMessage is nullable and stands apart from canReceive.
     */
    data class CenterCouponItemUi(
        val id: Int,
        val name: String,
        val discountLabel: String,
        val validLabel: String,
        val remaining: String,
        val canReceive: Boolean,
        val blockMessage: String?,
    )

    /**
     * One value for each coupon panel tab. State.couponPanelTab starts on My.
     */
    enum class CouponPanelTab { My, Center, Exchange }

    /**
     * Data objects have a single instance, so two events of the same kind always compare equal.
     * Data classes compare by their arguments.
     */
    sealed interface Event {
        data object CloseWalletOverlay : Event
        data object BackToTrafficPurchase : Event
        data object CloseRechargeSheet : Event
        data object ConfirmRecharge : Event
        data object ClosePaymentSheet : Event
        data object ConfirmPaymentSheet : Event
        data object CloseMembershipCouponPicker : Event
        data object CloseTrafficCouponPicker : Event
        /**
         * ConfirmCancelOrder and DismissCancelOrder take no argument, unlike RequestCancelOrder
         * and CancelOrder. State.pendingCancelOrderNo is the field that can hold the order number
         * between the request and the confirmation.
         */
        data object ConfirmCancelOrder : Event
        data object SwitchToCustomRecharge : Event
        data object ToggleAutoRenew : Event
        data object SelectCustomTraffic : Event
        data object RefreshWallet : Event
        data object SubmitInvoice : Event
        /**
         * Takes one of the three Tab values. State.orderedTabs holds their display order.
         */
        data class SelectTab(val tab: Tab) : Event
        /**
         * Nullable to match State.selectedRechargePreset. With a null preset,
         * effectiveRechargeAmount falls back to the custom amount text.
         */
        data class SelectRechargePreset(val amount: Int?) : Event
        data class SelectPaymentMethod(val method: PaymentMethod) : Event
        data class SelectMembershipPeriod(val period: MembershipPeriod) : Event
        data class SelectMembershipPlan(val planId: Long) : Event
        /**
         * Id and label are both nullable and map onto State.membershipSelectedCouponId and
         * membershipSelectedCouponLabel, so the label shown never has to be looked up again.
         */
        data class SelectMembershipCoupon(val couponId: Int?, val label: String?) : Event
        data class SelectTrafficOption(val option: TrafficPriceItem) : Event
        /**
         * Free-form type string. The matching State.trafficLogsTypeFilter starts as "all".
         */
        data class SelectTrafficLogTypeFilter(val type: String) : Event
        /**
         * Mirrors SelectMembershipCoupon for the traffic purchase, feeding trafficSelectedCouponId
         * and trafficSelectedCouponLabel.
         */
        data class SelectTrafficCoupon(val couponId: Int?, val label: String?) : Event
        data class RequestCancelOrder(val orderNo: String) : Event
        data class SelectOrdersSubTab(val tab: OrdersSubTab) : Event
        data class SelectWalletSubTab(val subTab: WalletSubTab) : Event
        data class SelectCouponPanelTab(val tab: CouponPanelTab) : Event

        data object PurchaseMembership : Event
        data object PurchaseTraffic : Event
        data object OpenTrafficLogs : Event
        data object LoadTrafficLogs : Event
        /**
         * Each LoadMore event pairs with a hasMore flag in State. Traffic logs also track
         * trafficLogsPage, which starts at 1.
         */
        data object LoadMoreTrafficLogs : Event
        data object LoadOrders : Event
        data object OpenMembershipCouponPicker : Event
        data object OpenTrafficCouponPicker : Event
        data object LoadCouponCenter : Event
        data object LoadMyCoupons : Event
        data object LoadMoreMyCoupons : Event
        data object LoadTrafficVouchers : Event
        data object LoadMoreTrafficVouchers : Event
        /**
         * templateId is an Int, the same type as State.receivingCouponId, so the row being
         * received can be matched by id.
         */
        data class ReceiveCenterCoupon(val templateId: Int) : Event
        data object ExchangeCoupon : Event
        data object RedeemTrafficVoucher : Event
        data object DismissCancelOrder : Event
        data object DismissSuccess : Event
        data object DismissError : Event
        data object OpenRechargeSheet : Event
        data object LoadPaymentMethods : Event
        data object DismissQrPayment : Event
        /**
         * Carries the order number directly, with no pending value in state.
         */
        data class CancelOrder(val orderNo: String) : Event
        /**
         * Carries the whole order row, not just its number, so the amount and status are at hand.
         * PaymentSheetKind.ContinuePay names this flow.
         */
        data class ContinuePayOrder(val order: OrderListItemUi) : Event

        /**
         * Effect.OpenUrl and UserMessage.NoInvoiceUrl are the contract's two outcomes that fit an
         * invoice download.
         */
        data class DownloadInvoice(val orderNo: String) : Event

        // 发票
        data object LoadInvoices : Event

        data object LoadMoreInvoices : Event

        data class OpenInvoiceDetail(val invoiceId: Int) : Event

        data class OpenApplyInvoice(val order: OrderListItemUi) : Event

        data object LoadWalletLogs : Event

        data object LoadMoreWalletLogs : Event

        data class UpdateApplyInvoiceTitleType(val type: InvoiceType) : Event

        data class ToggleShowCancelledOrders(val show: Boolean) : Event

        /**
         * Carries raw text. With no preset selected, effectiveRechargeAmount turns "12.5" into
         * 12.5 and "abc" into 0.0.
         */
        data class UpdateCustomRechargeAmount(val amount: String) : Event
        data object ToggleMembershipUseWallet : Event

        data object ToggleTrafficTiersExpanded : Event
        /**
         * Raw text kept in State.customTrafficGb, the same way as the custom recharge amount.
         */
        data class UpdateCustomTrafficGb(val value: String) : Event
        data object ToggleTrafficUseWallet : Event
        data class UpdateTrafficVoucherCode(val code: String) : Event
        data class UpdateCouponExchangeCode(val code: String) : Event

        /**
         * The apply form fields arrive as raw text. UserMessage has InvoiceTitleRequired,
         * InvalidTaxNo, InvalidEmail and EnterpriseTaxRequired for rejecting them.
         */
        data class UpdateApplyInvoiceType(val type: InvoiceType) : Event
        data class UpdateApplyTitle(val value: String) : Event
        data class UpdateApplyTaxNo(val value: String) : Event
        data class UpdateApplyEmail(val value: String) : Event
        data class UpdateApplyRemark(val value: String) : Event
    }

    /**
     * One-off outputs, kept out of State so a repeated render does not show the same message or
     * open the same URL twice.
     */
    sealed interface Effect {
        data class ShowMessage(val message: String) : Effect
        data class OpenUrl(val url: String) : Effect
    }

    /**
     * Selects the apply form's mode. State.applyInvoiceType starts as Personal.
     */
    enum class InvoiceType { Personal, Enterprise }

    /**
     * Tax number, remark, amount, issue time, URL and reject reason are nullable, so each can be
     * missing independently of status.
     */
    data class InvoiceDetailUi(
        val id: Int,
        val orderNo: String,
        val invoiceTitle: String,
        val taxNo: String?,
        val receiveEmail: String,
        val remark: String?,
        val status: String,
        val actualAmount: Double?,
        val issuedAtDisplay: String?,
        val invoiceUrl: String?,
        val rejectReason: String?,
    )

    /**
     * benefits defaults to an instance with every flag false, so a plan built without it shows no
     * benefits.
     */
    data class MembershipPlanItem(
        val id: Long,
        val code: String,
        val name: String,
        val description: String,
        val priceMonthly: Double,
        val priceYearly: Double,
        val monthlyTrafficDisplay: String,
        val benefits: MembershipPlanBenefitsUi = MembershipPlanBenefitsUi(),
    ) {
        /**
         * The when has no else branch, so adding a MembershipPeriod fails to compile until it is
         * handled here. For example, with priceMonthly 9.9 and priceYearly 99.0, Yearly returns
         * 99.0.
         */
        fun priceFor(period: MembershipPeriod): Double = when (period) {
            MembershipPeriod.Monthly -> priceMonthly
            MembershipPeriod.Yearly -> priceYearly
        }

        // True when the plan is not free for at least one billing period.
        fun hasPrice(): Boolean = priceMonthly > 0.0 || priceYearly > 0.0
    }

    /**
     * Every flag defaults to false, so MembershipPlanBenefitsUi() means a plan that grants none of
     * them.
     */
    data class MembershipPlanBenefitsUi(
        val canRemoveAds: Boolean = false,
        val canPreviewFile: Boolean = false,
        val canRecoverFile: Boolean = false,
        val hasSla: Boolean = false,
        val hasCompensation: Boolean = false,
        val supportLevel: String = "",
    )

    /**
     * Four cases, and only DaysRemaining carries data. An exhaustive when over this type must
     * handle all four.
     */
    sealed interface MembershipExpiryLabel {
        data object Permanent : MembershipExpiryLabel

        data object Dash : MembershipExpiryLabel

        data class DaysRemaining(val days: Int) : MembershipExpiryLabel

        data object Active : MembershipExpiryLabel
    }

    /**
     * Passed to MembershipPlanItem.priceFor. State.membershipPeriod starts as Monthly.
     */
    enum class MembershipPeriod {
        Monthly,
        Yearly,
    }

    /**
     * List row for an invoice. InvoiceDetailUi is the fuller record opened by id.
     */
    data class InvoiceItemUi(
        val id: Int,
        val orderNo: String,
        val invoiceTitle: String,
        val actualAmount: Double?,
        val status: String,
        val createdAtDisplay: String,
    )

    /**
     * State.orderedTabs lists all three in this order by default, and selectedTab starts on
     * Membership.
     */
    enum class Tab { Membership, Traffic, Wallet }

    /**
     * State.trafficSubPage starts on Purchase. Logs is the other sub-page.
     */
    enum class TrafficSubPage { Purchase, Logs }

    /**
     * Every amount defaults to 0.0 and the message to null, so State() starts with a zero preview
     * before any preview has loaded.
     */
    data class MembershipPreviewUi(
        val originalAmount: Double = 0.0,
        val couponAmount: Double = 0.0,
        val walletAmount: Double = 0.0,
        val actualAmount: Double = 0.0,
        val couponInvalidMessage: String? = null,
    )

    /**
     * State.ordersSubTab starts on Records.
     */
    enum class OrdersSubTab { Records, InvoiceRequests }

    /**
     * The can* flags come precomputed, so the row itself decides which actions it offers. status
     * uses the shared OrderStatusCode type.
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

    /**
     * Names the flow that opened the payment sheet.
     */
    enum class PaymentSheetKind { Membership, Traffic, ContinuePay }

    /**
     * State.paymentSheet is non-null only while the sheet exists. ClosePaymentSheet and
     * ConfirmPaymentSheet carry no data, so the order number and amount travel here.
     */
    data class PaymentSheetState(
        val kind: PaymentSheetKind,
        val orderNo: String,
        val amount: Double,
    )

    /**
     * content is the text for the QR code. pollStatus starts as Pending and is the field that can
     * track the order's status while the QR code is shown.
     */
    data class QrPaymentState(
        val content: String,
        val methodName: String,
        val amount: Double,
        val pollStatus: OrderStatusCode = OrderStatusCode.Pending,
    )

    /**
     * Immutable screen state in which every field has a default, so State() is the state before
     * anything has loaded. selectedTrafficOption starts null, so the first option of the server's
     * price list is selected at its real price when that list loads, not a zero-priced placeholder
     * from defaultTrafficOptions(). Display strings start as "--" and traffic logs start on page
     * 1 with a total of 0 and no further pages. isPaymentLoading and isLoadingPaymentMethods start
     * false.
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
        val isPaymentLoading: Boolean = false,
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
        val selectedTrafficOption: TrafficPriceItem? = null,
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
    ) {
        // Preset amount wins; otherwise the parsed custom amount, or 0 when it isn't a number.
        fun effectiveRechargeAmount(): Double =
            selectedRechargePreset?.toDouble()
                ?: customRechargeAmount.toDoubleOrNull()
                ?: 0.0
    }

    /**
     * State.walletSubTab starts on RechargeLogs.
     */
    enum class WalletSubTab { RechargeLogs, ConsumeLogs, Orders, Coupons }

    /**
     * Each figure is kept as a raw Long next to a display string. The Longs allow comparison and
     * arithmetic beyond the Int range, and the strings are shown as they are.
     */
    data class TrafficBalanceUi(
        val extraBalance: Long,
        val extraBalanceDisplay: String,
        val monthlyQuota: Long,
        val monthlyUsed: Long,
        val monthlyRemaining: Long,
        val monthlyRemainingDisplay: String,
        val monthlyQuotaDisplay: String,
        val voucherAvailable: Long,
        val voucherAvailableDisplay: String,
        val voucherExpiresAt: Long,
        val totalAvailable: Long,
        val totalAvailableDisplay: String,
    )

    /**
     * usable is its own flag, not derived from status.
     */
    data class TrafficVoucherItemUi(
        val id: Int,
        val bytesRemainingDisplay: String,
        val bytesTotalDisplay: String,
        val expiresAtDisplay: String,
        val status: String,
        val usable: Boolean,
        val source: String,
    )

    /**
     * isIncome is separate from type, so the sign or colour of a row needs no parsing of type.
     */
    data class TrafficLogItemUi(
        val id: Int,
        val type: String,
        val amountDisplay: String,
        val balanceType: String,
        val remark: String,
        val createdAtDisplay: String,
        val isIncome: Boolean,
    )

    /**
     * Rows of State.trafficTiers, shown with trafficTiersNote. trafficTiersExpanded starts false.
     */
    data class TrafficPriceTierUi(
        val minGb: Int,
        val multiplier: Double,
        val label: String,
        val discountLabel: String,
    )

    /**
     * No defaults. Every option must state its size, labels and price, which is what
     * SelectTrafficOption passes around.
     */
    data class TrafficPriceItem(
        val trafficBytes: Long,
        val trafficDisplay: String,
        val label: String,
        val price: Double
    )

    /**
     * Same fields as MembershipPreviewUi but a distinct type, so one preview cannot be passed
     * where the other is expected.
     */
    data class TrafficPreviewUi(
        val originalAmount: Double = 0.0,
        val couponAmount: Double = 0.0,
        val walletAmount: Double = 0.0,
        val actualAmount: Double = 0.0,
        val couponInvalidMessage: String? = null,
    )

    /**
     * Has no id, so two rows with equal fields compare equal as data classes.
     */
    data class WalletLogItemUi(
        val type: String,
        val typeLabel: String,
        val amount: Double,
        val amountDisplay: String,
        val balanceAfterDisplay: String,
        val remark: String,
        val createdAtDisplay: String,
    )

    /**
     * Typed messages, so the text is chosen when it is rendered. Exactly three cases carry data:
     * ExchangeTrafficSuccess, RemoteError and PaymentIncomplete. State.userMessage and
     * successMessage both use this type.
     */
    sealed interface UserMessage {
        data object EnterExchangeCode : UserMessage
        data object EnterTrafficVoucherCode : UserMessage
        data object ExchangeSuccess : UserMessage
        data class ExchangeTrafficSuccess(val bytesDisplay: String) : UserMessage
        data object ExchangeFailed : UserMessage
        data object LoadCouponCenterFailed : UserMessage
        data object InvalidRechargeAmount : UserMessage
        data object CreateRechargeOrderFailed : UserMessage
        data object CreateOrderFailed : UserMessage
        data object CancelOrderFailed : UserMessage
        data object InvoiceTitleRequired : UserMessage
        data object InvoiceSubmitSuccess : UserMessage
        data object InvoiceSubmitFailed : UserMessage
        data object InvalidTaxNo : UserMessage
        data object InvalidEmail : UserMessage
        data object EnterpriseTaxRequired : UserMessage
        data object AutoRenewOn : UserMessage
        data object AutoRenewOff : UserMessage
        data object LoadBalanceFailed : UserMessage

        data class RemoteError(val text: String) : UserMessage
        data object SelectPayment : UserMessage
        data object PaySuccess : UserMessage
        data object OrderCancelled : UserMessage
        data class PaymentIncomplete(val status: String) : UserMessage
        data object PayFailed : UserMessage
        data object OperationFailed : UserMessage
        data object LoadPlansFirst : UserMessage
        data object LoadPlansFailed : UserMessage
        data object LoadMembershipFailed : UserMessage
        data object LoadTrafficVouchersFailed : UserMessage
        data object LoadCouponsFailed : UserMessage
        data object LoadOrdersFailed : UserMessage
        data object LoadPaymentMethodsFailed : UserMessage
        data object LoadTrafficInfoFailed : UserMessage
        data object LoadTrafficPricesFailed : UserMessage
        data object LoadInvoicesFailed : UserMessage
        data object LoadInvoiceDetailFailed : UserMessage
        data object LoadLogsFailed : UserMessage
        data object NoInvoiceUrl : UserMessage
        data object PurchaseSuccess : UserMessage
        data object SelectTrafficTier : UserMessage
        data object ReceiveSuccess : UserMessage
        data object ReceiveFailed : UserMessage
    }

    /**
     * State.walletOverlay starts as None. ApplyInvoice carries the same order number and amount
     * that State.applyOrderNo and applyAmount hold, and InvoiceDetail carries only the invoice id.
     */
    sealed interface WalletOverlay {
        data object None : WalletOverlay
        data class ApplyInvoice(val orderNo: String, val amount: Double) : WalletOverlay
        data class InvoiceDetail(val invoiceId: Int) : WalletOverlay
    }
}
