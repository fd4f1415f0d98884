/*
 * Builds MembershipViewModel and holds the shared mapping helpers its screens use. The factory
 * reads each use case from the PayWiring, MembershipWiring, WalletWiring, TrafficWiring,
 * CouponWiring and InvoiceWiring objects at call time. Only the payment launcher and entry config
 * come from the caller, and the launcher is wrapped into PayWiring's third-party payment
 * orchestrator. The extension functions turn domain coupons, benefits and payment orders into
 * Contract UI models. They also decide which order actions the UI may offer.
 */
@file:JvmName("MembershipViewModelKt")

package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.feature.vip.MembershipEntryConfig
import com.syrolin.anymore.feature.vip.ui.Contract.CouponItemUi
import com.syrolin.anymore.feature.vip.ui.Contract.MembershipPlanBenefitsUi
import com.syrolin.anymore.feature.vip.ui.Contract.OrderListItemUi
import com.syrolin.anymore.service.coupon.CouponWiring
import com.syrolin.anymore.service.coupon.domain.Coupon
import com.syrolin.anymore.service.invoice.InvoiceWiring
import com.syrolin.anymore.service.membership.MembershipWiring
import com.syrolin.anymore.service.membership.domain.MembershipBenefits
import com.syrolin.anymore.service.pay.PayWiring
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.service.pay.domain.PaymentOrderItem
import com.syrolin.anymore.service.traffic.TrafficWiring
import com.syrolin.anymore.service.wallet.WalletWiring
import com.syrolin.lib.pay.ThirdPartyPaymentLauncher

/** 界面展示的会员档位（plan_code）。 */
internal val VISIBLE_MEMBERSHIP_PLAN_CODES: List<String> = listOf("silver", "gold", "platinum", "diamond")

/**
 * Default page size of twenty entries for wallet log paging.
 */
internal const val DEFAULT_WALLET_LOGS_PAGE_SIZE = 20

/** 创建 MembershipViewModel 的工厂，依赖取自各 Wiring。 */
fun createMembershipViewModel(
    launcher: ThirdPartyPaymentLauncher,
    entryConfig: MembershipEntryConfig = MembershipEntryConfig(),
): MembershipViewModel = MembershipViewModel(
    getPaymentMethodsUseCase = PayWiring.getPaymentMethodsUseCase,
    listPlansUseCase = MembershipWiring.listPlansUseCase,
    getCurrentMembershipUseCase = MembershipWiring.getCurrentMembershipUseCase,
    toggleAutoRenewUseCase = MembershipWiring.toggleAutoRenewUseCase,
    createMembershipOrderUseCase = PayWiring.createMembershipOrderUseCase,
    previewOrderUseCase = PayWiring.previewOrderUseCase,
    createRechargeOrderUseCase = WalletWiring.createRechargeOrderUseCase,
    getWalletBalanceUseCase = WalletWiring.getBalanceUseCase,
    getTrafficBalanceUseCase = TrafficWiring.getBalanceUseCase,
    getTrafficPricesUseCase = TrafficWiring.getPricesUseCase,
    previewTrafficPurchaseUseCase = TrafficWiring.previewPurchaseOrderUseCase,
    createTrafficPurchaseOrderUseCase = TrafficWiring.createPurchaseOrderUseCase,
    getTrafficLogsUseCase = TrafficWiring.getTrafficLogsUseCase,
    redeemTrafficVoucherUseCase = TrafficWiring.redeemTrafficVoucherUseCase,
    getTrafficVouchersUseCase = TrafficWiring.getTrafficVouchersUseCase,
    getMyCouponsUseCase = CouponWiring.getGetMyCouponsUseCase(),
    getCouponCenterUseCase = CouponWiring.getGetCouponCenterUseCase(),
    receiveCouponUseCase = CouponWiring.getReceiveCouponUseCase(),
    exchangeCouponUseCase = CouponWiring.getExchangeCouponUseCase(),
    getAvailableCouponsUseCase = CouponWiring.getGetAvailableCouponsUseCase(),
    getOrderListUseCase = PayWiring.getOrderListUseCase,
    cancelOrderUseCase = PayWiring.cancelOrderUseCase,
    listWalletLogsUseCase = WalletWiring.listLogsUseCase,
    getInvoiceListUseCase = InvoiceWiring.getInvoiceListUseCase,
    getInvoiceDetailUseCase = InvoiceWiring.getInvoiceDetailUseCase,
    submitInvoiceUseCase = InvoiceWiring.submitInvoiceUseCase,
    paymentOrchestrator = PayWiring.thirdPartyPaymentOrchestrator(launcher),
    entryConfig = entryConfig,
)

/**
 * Maps a pay channel string to a payment method key. For example, "alipay_app" gives "alipay" and
 * "wechat_native" gives "wechat", while "offline_transfer" is kept as is; null, blank or any other
 * channel gives null.
 */
internal fun payChannelToMethodKey(channel: String?): String? = when {
    // This check runs first, so it catches null and blank input and lets the later branches call
    // startsWith on a non-null string.
    channel.isNullOrBlank() -> null
    channel.startsWith("alipay_") -> "alipay"
    channel.startsWith("wechat_") -> "wechat"
    // Offline transfer matches only the exact string, not a prefix, so "offline_transfer_x" falls
    // through to null.
    channel == "offline_transfer" -> "offline_transfer"
    else -> null
}

/** 映射权益概览供 UI 渲染。 */
internal fun MembershipBenefits.toUi(): MembershipPlanBenefitsUi =
    MembershipPlanBenefitsUi(canRemoveAds, canPreviewFile, canRecoverFile, hasSla, hasCompensation, supportLevel)

/**
 * Copies the coupon fields by position, so the argument order must stay in step with the
 * CouponItemUi constructor's parameter order.
 */
internal fun Coupon.toCouponItemUi(): CouponItemUi =
    CouponItemUi(id, name, discountLabel, minAmountLabel, expiresAtDisplay, status, canUse)

/**
 * Converts a payment order to a list row and derives which actions the row allows from the order
 * status and the invoice state.
 */
internal fun PaymentOrderItem.toOrderListItemUi(): OrderListItemUi {
    // Lowercasing makes the invoice status checks below case-insensitive, so "REJECTED" matches
    // "rejected"; a null status becomes an empty string and matches nothing.
    val invoiceStatus = invoiceRequestStatus?.lowercase().orEmpty()
    // A first invoice request is allowed only for a paid order that the backend still marks as
    // invoice-eligible.
    val canApply = status == OrderStatusCode.Paid && invoiceEligible
    // Resubmission needs a paid order that is no longer eligible and whose last request was
    // rejected; a pending or cancelled order never qualifies.
    val canResubmit = status == OrderStatusCode.Paid && !invoiceEligible && invoiceStatus == "rejected"
    // Download depends only on a paid order with an issued invoice, whatever the eligibility flag
    // says.
    val isIssued = status == OrderStatusCode.Paid && invoiceStatus == "issued"
    // A blank product name falls back to the order number. Pay and cancel are offered only while
    // the order is Pending. The raw invoiceRequestStatus is passed through without lowercasing.
    return OrderListItemUi(
        orderNo = orderNo,
        productName = productName.ifBlank { orderNo },
        actualAmount = actualAmount,
        status = status,
        payChannel = payChannel,
        createdAtDisplay = createdAtDisplay,
        paidAtDisplay = paidAtDisplay,
        invoiceEligible = invoiceEligible,
        invoiceRequestStatus = invoiceRequestStatus,
        canPay = status == OrderStatusCode.Pending,
        canCancel = status == OrderStatusCode.Pending,
        canApplyInvoice = canApply,
        canReapplyInvoice = canResubmit,
        canDownloadInvoice = isIssued,
    )
}
