package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.pay.domain.AlipayAppResult
import com.syrolin.anymore.service.pay.domain.AlipayPageResult
import com.syrolin.anymore.service.pay.domain.AlipayQrResult
import com.syrolin.anymore.service.pay.domain.MembershipOrder
import com.syrolin.anymore.service.pay.domain.OfflineTransferResult
import com.syrolin.anymore.service.pay.domain.OrderPreview
import com.syrolin.anymore.service.pay.domain.OrderStatus
import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.service.pay.domain.PaymentMethod
import com.syrolin.anymore.service.pay.domain.PaymentOrderItem
import com.syrolin.anymore.service.pay.domain.PendingOrder
import com.syrolin.anymore.service.pay.domain.WechatAppResult
import com.syrolin.anymore.service.pay.domain.WechatH5Result
import com.syrolin.anymore.service.pay.domain.WechatNativeResult

/**
 * Field names already match on both sides, so this is a straight copy with no renaming.
 */
internal fun PaymentMethodsApi.MethodDto.toDomain() = PaymentMethod(
    key = key, name = name, icon = icon, color = color, group = group,
)

/**
 * Amounts pass through as sent, with no rounding or unit conversion here, so the domain model
 * keeps whatever unit the server uses.
 */
internal fun CreateMembershipApi.Response.toDomain() = MembershipOrder(
    orderNo = order_no,
    originalAmount = original_amount,
    couponAmount = coupon_amount,
    walletAmount = wallet_amount,
    actualAmount = actual_amount,
    expiredAt = expired_at,
)

internal fun PreviewOrderApi.Response.toDomain() = OrderPreview(
    orderType = order_type,
    productName = product_name,
    originalAmount = original_amount,
    couponAmount = coupon_amount,
    walletAmount = wallet_amount,
    actualAmount = actual_amount,
    walletBalance = wallet_balance,
    couponInvalidMessage = coupon_invalid_message,
)

/**
 * The status code goes through OrderStatusCode.fromRaw, the same path the order list mapper uses.
 * delivered becomes a Boolean in which only the value 1 counts as true, so 0 or any other number
 * reads as not delivered.
 */
internal fun OrderStatusApi.Response.toDomain() = OrderStatus(
    orderNo = order_no,
    orderType = order_type,
    productName = product_name,
    productDesc = product_desc,
    originalAmount = original_amount,
    couponAmount = coupon_amount,
    walletAmount = wallet_amount,
    actualAmount = actual_amount,
    status = OrderStatusCode.fromRaw(status),
    delivered = delivered == 1,
    payMethod = pay_method,
    paidAt = paid_at,
    createdAt = created_at,
    expiredAt = expired_at,
)

/**
 * The created and paid times are carried in two forms each: the raw value and the server's display
 * string. Both forms are copied separately.
 */
internal fun OrderListApi.OrderItemDto.toDomain() = PaymentOrderItem(
    orderNo = order_no,
    orderType = order_type,
    productName = product_name,
    originalAmount = original_amount,
    actualAmount = actual_amount,
    status = OrderStatusCode.fromRaw(status),
    payChannel = pay_channel,
    payMethod = pay_method,
    invoiceEligible = invoice_eligible,
    invoiceRequestStatus = invoice_request_status,
    createdAt = created_at,
    createdAtDisplay = created_at_display,
    paidAt = paid_at,
    paidAtDisplay = paid_at_display,
)

/**
 * remainingSeconds is copied as the server sent it, next to expiredAt. Nothing here recomputes one
 * from the other.
 */
internal fun PendingOrdersApi.PendingOrderDto.toDomain() = PendingOrder(
    orderNo = order_no,
    orderType = order_type,
    productName = product_name,
    actualAmount = actual_amount,
    expiredAt = expired_at,
    remainingSeconds = remaining_seconds,
)

/**
 * Each single-field Alipay or WeChat response is wrapped in its own result type, one type per
 * channel.
 */
internal fun PayAlipayQrApi.Response.toDomain() = AlipayQrResult(qrCode = qrCode)

internal fun PayAlipayPageApi.Response.toDomain() = AlipayPageResult(formHtml = formHtml)

internal fun PayAlipayAppApi.Response.toDomain() = AlipayAppResult(orderString = orderString)

internal fun PayWechatNativeApi.Response.toDomain() = WechatNativeResult(codeUrl = codeUrl)

internal fun PayWechatH5Api.Response.toDomain() = WechatH5Result(h5Url = h5Url)

/**
 * The WeChat app-pay parameters, sign included, are copied one to one without modification.
 */
internal fun PayWechatAppApi.Response.toDomain() = WechatAppResult(
    appId = appId,
    partnerId = partnerId,
    prepayId = prepayId,
    packageValue = packageValue,
    nonceStr = nonceStr,
    timeStamp = timeStamp,
    sign = sign,
)

/**
 * Bank transfer details are renamed field by field from snake_case. Nothing is checked or
 * formatted here.
 */
internal fun PayOfflineTransferApi.Response.toDomain() = OfflineTransferResult(
    orderNo = order_no,
    amount = amount,
    accountName = account_name,
    bankName = bank_name,
    bankAccount = bank_account,
    swiftCode = swift_code,
    remark = remark,
    contactEmail = contact_email,
    contactPhone = contact_phone,
    expectedArrivalHint = expected_arrival_hint,
)
