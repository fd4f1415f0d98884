/*
 * Turns the VIP feature's UI state values (user messages, payment sheet kinds, membership expiry
 * labels and order status codes) into display text, mostly by looking each case up in the
 * generated string resources. Each function is a single when expression over one type and returns
 * the string for the case it is given. The functions are @Composable because stringResource is, so
 * they can only be called from composition, and the text they return follows the current resource
 * locale. Cases that carry data pass it as a format argument. Two cases return text they are given
 * unchanged, and one returns a fixed dash.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.runtime.Composable
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.days_remaining
import anymore.feature_vip.generated.resources.error_cancel_order
import anymore.feature_vip.generated.resources.error_create_order
import anymore.feature_vip.generated.resources.error_create_recharge_order
import anymore.feature_vip.generated.resources.error_enter_exchange_code
import anymore.feature_vip.generated.resources.error_enter_traffic_voucher_code
import anymore.feature_vip.generated.resources.error_enterprise_tax_required
import anymore.feature_vip.generated.resources.error_exchange_failed
import anymore.feature_vip.generated.resources.error_invalid_email
import anymore.feature_vip.generated.resources.error_invalid_recharge_amount
import anymore.feature_vip.generated.resources.error_invalid_tax_no
import anymore.feature_vip.generated.resources.error_invoice_submit_failed
import anymore.feature_vip.generated.resources.error_invoice_title_required
import anymore.feature_vip.generated.resources.error_load_balance
import anymore.feature_vip.generated.resources.error_load_coupon_center
import anymore.feature_vip.generated.resources.error_load_coupons
import anymore.feature_vip.generated.resources.error_load_invoice_detail
import anymore.feature_vip.generated.resources.error_load_invoices
import anymore.feature_vip.generated.resources.error_load_logs
import anymore.feature_vip.generated.resources.error_load_membership
import anymore.feature_vip.generated.resources.error_load_orders
import anymore.feature_vip.generated.resources.error_load_payment_methods
import anymore.feature_vip.generated.resources.error_load_plans
import anymore.feature_vip.generated.resources.error_load_plans_first
import anymore.feature_vip.generated.resources.error_load_traffic_info
import anymore.feature_vip.generated.resources.error_load_traffic_prices
import anymore.feature_vip.generated.resources.error_load_traffic_vouchers
import anymore.feature_vip.generated.resources.error_no_invoice_url
import anymore.feature_vip.generated.resources.error_operation_failed
import anymore.feature_vip.generated.resources.error_payment_incomplete
import anymore.feature_vip.generated.resources.error_receive_failed
import anymore.feature_vip.generated.resources.error_select_payment
import anymore.feature_vip.generated.resources.error_select_traffic_tier
import anymore.feature_vip.generated.resources.membership_active
import anymore.feature_vip.generated.resources.membership_pay_failed
import anymore.feature_vip.generated.resources.membership_pay_success
import anymore.feature_vip.generated.resources.order_status_cancelled
import anymore.feature_vip.generated.resources.order_status_expired
import anymore.feature_vip.generated.resources.order_status_paid
import anymore.feature_vip.generated.resources.order_status_pending
import anymore.feature_vip.generated.resources.order_status_refunded
import anymore.feature_vip.generated.resources.payment_title_continue
import anymore.feature_vip.generated.resources.payment_title_membership
import anymore.feature_vip.generated.resources.payment_title_traffic
import anymore.feature_vip.generated.resources.permanent_valid
import anymore.feature_vip.generated.resources.success_auto_renew_off
import anymore.feature_vip.generated.resources.success_auto_renew_on
import anymore.feature_vip.generated.resources.success_exchange
import anymore.feature_vip.generated.resources.success_exchange_traffic
import anymore.feature_vip.generated.resources.success_invoice_submit
import anymore.feature_vip.generated.resources.success_order_cancelled
import anymore.feature_vip.generated.resources.success_purchase
import anymore.feature_vip.generated.resources.success_receive
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import org.jetbrains.compose.resources.stringResource

/**
 * Returns the text for one user message. Singleton cases are matched by equality, and each maps to
 * one resource. The three `is` branches smart-cast the message so its field can be read.
 * PaymentIncomplete passes status as the format argument of error_payment_incomplete, and
 * ExchangeTrafficSuccess passes bytesDisplay. RemoteError returns its text with no lookup, so that
 * string reaches the user in whatever language it was built. With no else branch, a new message
 * kind must get a branch here before the code compiles.
 */
@Composable
internal fun resolveUserMessage(message: Contract.UserMessage): String = when (message) {
    // Each case appears once and matches only itself, so the order of these branches has no effect
    // on the result.
    Contract.UserMessage.LoadPlansFailed -> stringResource(Res.string.error_load_plans)
    Contract.UserMessage.CreateOrderFailed -> stringResource(Res.string.error_create_order)
    Contract.UserMessage.LoadTrafficInfoFailed -> stringResource(Res.string.error_load_traffic_info)
    Contract.UserMessage.LoadTrafficPricesFailed -> stringResource(Res.string.error_load_traffic_prices)
    Contract.UserMessage.SelectTrafficTier -> stringResource(Res.string.error_select_traffic_tier)
    Contract.UserMessage.LoadBalanceFailed -> stringResource(Res.string.error_load_balance)
    Contract.UserMessage.LoadOrdersFailed -> stringResource(Res.string.error_load_orders)
    Contract.UserMessage.LoadLogsFailed -> stringResource(Res.string.error_load_logs)
    Contract.UserMessage.CancelOrderFailed -> stringResource(Res.string.error_cancel_order)
    Contract.UserMessage.SelectPayment -> stringResource(Res.string.error_select_payment)
    Contract.UserMessage.InvalidRechargeAmount -> stringResource(Res.string.error_invalid_recharge_amount)
    Contract.UserMessage.CreateRechargeOrderFailed -> stringResource(Res.string.error_create_recharge_order)
    Contract.UserMessage.LoadPaymentMethodsFailed -> stringResource(Res.string.error_load_payment_methods)
    is Contract.UserMessage.PaymentIncomplete -> stringResource(Res.string.error_payment_incomplete, message.status)
    Contract.UserMessage.LoadMembershipFailed -> stringResource(Res.string.error_load_membership)
    Contract.UserMessage.OperationFailed -> stringResource(Res.string.error_operation_failed)
    // LoadPlansFirst maps to its own resource, separate from LoadPlansFailed, so the two cases can
    // carry different wording.
    Contract.UserMessage.LoadPlansFirst -> stringResource(Res.string.error_load_plans_first)
    Contract.UserMessage.LoadCouponsFailed -> stringResource(Res.string.error_load_coupons)
    Contract.UserMessage.LoadCouponCenterFailed -> stringResource(Res.string.error_load_coupon_center)
    Contract.UserMessage.EnterExchangeCode -> stringResource(Res.string.error_enter_exchange_code)
    Contract.UserMessage.ExchangeFailed -> stringResource(Res.string.error_exchange_failed)
    Contract.UserMessage.ReceiveFailed -> stringResource(Res.string.error_receive_failed)
    Contract.UserMessage.EnterTrafficVoucherCode -> stringResource(Res.string.error_enter_traffic_voucher_code)
    Contract.UserMessage.LoadTrafficVouchersFailed -> stringResource(Res.string.error_load_traffic_vouchers)
    // From here the branches produce confirmation text rather than errors. They come from the same
    // message type and are resolved the same way, so only the resource chosen differs.
    Contract.UserMessage.PurchaseSuccess -> stringResource(Res.string.success_purchase)
    Contract.UserMessage.PaySuccess -> stringResource(Res.string.membership_pay_success)
    Contract.UserMessage.PayFailed -> stringResource(Res.string.membership_pay_failed)
    Contract.UserMessage.OrderCancelled -> stringResource(Res.string.success_order_cancelled)
    Contract.UserMessage.AutoRenewOn -> stringResource(Res.string.success_auto_renew_on)
    Contract.UserMessage.AutoRenewOff -> stringResource(Res.string.success_auto_renew_off)
    Contract.UserMessage.ExchangeSuccess -> stringResource(Res.string.success_exchange)
    is Contract.UserMessage.ExchangeTrafficSuccess -> stringResource(Res.string.success_exchange_traffic, message.bytesDisplay)
    Contract.UserMessage.ReceiveSuccess -> stringResource(Res.string.success_receive)
    // Each invoice form check has its own case and resource, which keeps a missing title, a
    // missing tax number, a bad tax number and a bad email apart in the text shown.
    Contract.UserMessage.InvoiceTitleRequired -> stringResource(Res.string.error_invoice_title_required)
    Contract.UserMessage.EnterpriseTaxRequired -> stringResource(Res.string.error_enterprise_tax_required)
    Contract.UserMessage.InvalidTaxNo -> stringResource(Res.string.error_invalid_tax_no)
    Contract.UserMessage.InvalidEmail -> stringResource(Res.string.error_invalid_email)
    Contract.UserMessage.InvoiceSubmitSuccess -> stringResource(Res.string.success_invoice_submit)
    Contract.UserMessage.InvoiceSubmitFailed -> stringResource(Res.string.error_invoice_submit_failed)
    Contract.UserMessage.LoadInvoicesFailed -> stringResource(Res.string.error_load_invoices)
    Contract.UserMessage.LoadInvoiceDetailFailed -> stringResource(Res.string.error_load_invoice_detail)
    Contract.UserMessage.NoInvoiceUrl -> stringResource(Res.string.error_no_invoice_url)
    is Contract.UserMessage.RemoteError -> message.text
}

/**
 * Picks the payment sheet heading from the sheet kind, one resource per kind. As with the other
 * resolvers, the when has no else, so a new kind needs a title here.
 */
@Composable
internal fun resolvePaymentSheetTitle(kind: Contract.PaymentSheetKind): String = when (kind) {
    Contract.PaymentSheetKind.Membership -> stringResource(Res.string.payment_title_membership)
    Contract.PaymentSheetKind.Traffic -> stringResource(Res.string.payment_title_traffic)
    Contract.PaymentSheetKind.ContinuePay -> stringResource(Res.string.payment_title_continue)
}

/**
 * Turns a membership expiry label into text. Only DaysRemaining carries data: its days value is
 * the format argument of days_remaining, so days = 3 fills that string's placeholder with 3.
 */
@Composable
internal fun resolveMembershipExpiry(label: Contract.MembershipExpiryLabel): String = when (label) {
    // The dash is a literal, not a resource, so it looks the same in every locale and does not
    // follow the app language.
    Contract.MembershipExpiryLabel.Dash -> "—"
    is Contract.MembershipExpiryLabel.DaysRemaining -> stringResource(Res.string.days_remaining, label.days)
    // Permanent and Active each read a fixed resource with no argument, so no day count appears
    // for them.
    Contract.MembershipExpiryLabel.Permanent -> stringResource(Res.string.permanent_valid)
    Contract.MembershipExpiryLabel.Active -> stringResource(Res.string.membership_active)
}

/**
 * Localises an order status code. raw is read only in the Unknown branch and ignored for the five
 * known codes. Callers can therefore pass the original status text on every call, and it surfaces
 * only when the code is not recognised.
 */
@Composable
internal fun resolveOrderStatus(status: OrderStatusCode, raw: String): String = when (status) {
    // Each known code maps to its own resource, so the wording shown depends on the current locale
    // and never on raw.
    OrderStatusCode.Pending -> stringResource(Res.string.order_status_pending)
    OrderStatusCode.Paid -> stringResource(Res.string.order_status_paid)
    OrderStatusCode.Cancelled -> stringResource(Res.string.order_status_cancelled)
    OrderStatusCode.Expired -> stringResource(Res.string.order_status_expired)
    OrderStatusCode.Refunded -> stringResource(Res.string.order_status_refunded)
    // Unrecognised statuses fall back to the raw text from the server
    OrderStatusCode.Unknown -> raw
}
