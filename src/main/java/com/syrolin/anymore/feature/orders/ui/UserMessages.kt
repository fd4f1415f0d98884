/*
 * Turns order-screen messages, order status codes and invoice status strings into localized
 * display text through Compose resource lookups. All three functions are composable because
 * stringResource reads resources from the current composition, so they can only be called while
 * composing. Each function has its own fallback: a blank remote error shows the generic
 * load-failed text, an unknown order status shows the raw server value, and an unmatched invoice
 * status shows the input unchanged.
 */
package com.syrolin.anymore.feature.orders.ui

import androidx.compose.runtime.Composable
import anymore.feature_orders.generated.resources.Res
import anymore.feature_orders.generated.resources.cancel_order_failed
import anymore.feature_orders.generated.resources.enterprise_tax_required
import anymore.feature_orders.generated.resources.invalid_email
import anymore.feature_orders.generated.resources.invalid_tax_no
import anymore.feature_orders.generated.resources.invoice_status_issued
import anymore.feature_orders.generated.resources.invoice_status_pending
import anymore.feature_orders.generated.resources.invoice_status_rejected
import anymore.feature_orders.generated.resources.invoice_title_required
import anymore.feature_orders.generated.resources.load_detail_failed
import anymore.feature_orders.generated.resources.load_failed
import anymore.feature_orders.generated.resources.load_payment_methods_failed
import anymore.feature_orders.generated.resources.order_cancelled
import anymore.feature_orders.generated.resources.order_status_cancelled
import anymore.feature_orders.generated.resources.order_status_expired
import anymore.feature_orders.generated.resources.order_status_paid
import anymore.feature_orders.generated.resources.order_status_pending
import anymore.feature_orders.generated.resources.order_status_refunded
import anymore.feature_orders.generated.resources.pay_failed
import anymore.feature_orders.generated.resources.pay_success
import anymore.feature_orders.generated.resources.payment_incomplete
import anymore.feature_orders.generated.resources.select_payment_required
import anymore.feature_orders.generated.resources.submit_failed
import anymore.feature_orders.generated.resources.submit_success
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import org.jetbrains.compose.resources.stringResource

/**
 * Objects are matched by equality and data-carrying messages by type, so PaymentIncomplete can
 * pass its status into the string as a format argument.
 */
@Composable
fun resolveUserMessage(message: Contract.UserMessage): String {
    // The when is used as an expression with no else branch, so it must cover every UserMessage
    // case, and a new message type will not compile until it is mapped here.
    return when (message) {
        Contract.UserMessage.LoadFailed -> stringResource(Res.string.load_failed)
        Contract.UserMessage.LoadDetailFailed -> stringResource(Res.string.load_detail_failed)
        Contract.UserMessage.InvoiceTitleRequired -> stringResource(Res.string.invoice_title_required)
        Contract.UserMessage.EnterpriseTaxRequired -> stringResource(Res.string.enterprise_tax_required)
        Contract.UserMessage.InvalidTaxNo -> stringResource(Res.string.invalid_tax_no)
        Contract.UserMessage.InvalidEmail -> stringResource(Res.string.invalid_email)
        Contract.UserMessage.SubmitSuccess -> stringResource(Res.string.submit_success)
        Contract.UserMessage.SubmitFailed -> stringResource(Res.string.submit_failed)
        Contract.UserMessage.CancelOrderFailed -> stringResource(Res.string.cancel_order_failed)
        Contract.UserMessage.OrderCancelled -> stringResource(Res.string.order_cancelled)
        Contract.UserMessage.SelectPayment -> stringResource(Res.string.select_payment_required)
        Contract.UserMessage.LoadPaymentMethodsFailed -> stringResource(Res.string.load_payment_methods_failed)
        Contract.UserMessage.PaySuccess -> stringResource(Res.string.pay_success)
        Contract.UserMessage.PayFailed -> stringResource(Res.string.pay_failed)
        is Contract.UserMessage.PaymentIncomplete -> stringResource(Res.string.payment_incomplete, message.status)
        is Contract.UserMessage.RemoteError -> message.text.ifBlank { stringResource(Res.string.load_failed) }
    }
}

@Composable
fun resolveOrderStatus(status: OrderStatusCode, raw: String): String {
    // The when covers every OrderStatusCode with no else branch, so a new code must be given a
    // label before this compiles.
    return when (status) {
        OrderStatusCode.Pending -> stringResource(Res.string.order_status_pending)
        OrderStatusCode.Paid -> stringResource(Res.string.order_status_paid)
        OrderStatusCode.Cancelled -> stringResource(Res.string.order_status_cancelled)
        OrderStatusCode.Expired -> stringResource(Res.string.order_status_expired)
        OrderStatusCode.Refunded -> stringResource(Res.string.order_status_refunded)
        // The server's original status string is shown untranslated, so an unrecognized value such
        // as a new backend state still appears as something rather than as blank text.
        OrderStatusCode.Unknown -> raw
    }
}

@Composable
fun resolveInvoiceStatus(status: String): String {
    // Matching the lowercased value makes the lookup case-insensitive, so "ISSUED" and "Issued"
    // both map to the issued label. The else branch returns the original string with its casing
    // kept, so "Voided" is shown as "Voided".
    return when (status.lowercase()) {
        "issued" -> stringResource(Res.string.invoice_status_issued)
        "pending" -> stringResource(Res.string.invoice_status_pending)
        "rejected" -> stringResource(Res.string.invoice_status_rejected)
        else -> status
    }
}
