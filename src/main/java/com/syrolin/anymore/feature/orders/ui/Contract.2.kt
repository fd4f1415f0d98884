package com.syrolin.anymore.feature.orders.ui

import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.service.pay.domain.PaymentOrderItem

/**
 * A blank product name shows the order number instead. Invoicing needs both Paid status and
 * eligibility; only Pending orders allow payment.
 */
internal fun PaymentOrderItem.toOrderItemUi(): Contract.OrderItemUi = Contract.OrderItemUi(
    orderNo = orderNo,
    productName = productName.ifBlank { orderNo },
    actualAmount = actualAmount,
    status = status,
    payChannel = payChannel,
    createdAtDisplay = createdAtDisplay,
    isInvoiceAvailable = status == OrderStatusCode.Paid && invoiceEligible,
    isPaymentAvailable = status == OrderStatusCode.Pending,
    hasPendingOrder = status == OrderStatusCode.Pending,
)

/**
 * Maps a channel to a method key by prefix, e.g. "alipay_app" gives "alipay". Blank or
 * unrecognised channels give null.
 */
internal fun payChannelToMethodKey(channel: String?): String? = when {
    channel.isNullOrBlank() -> null
    channel.startsWith("alipay_") -> "alipay"
    channel.startsWith("wechat_") -> "wechat"
    channel == "offline_transfer" -> "offline_transfer"
    else -> null
}
