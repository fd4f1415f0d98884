/*
 * Maps invoice API responses into domain objects, and maps the domain submit input back into an
 * API request. Values are copied field by field from snake_case DTO properties without conversion
 * or defaults; the detail mapping carries more fields than the list item.
 */
package com.syrolin.anymore.service.invoice.data

import com.syrolin.anymore.service.invoice.domain.InvoiceDetail
import com.syrolin.anymore.service.invoice.domain.InvoicePage
import com.syrolin.anymore.service.invoice.domain.InvoiceRecord
import com.syrolin.anymore.service.invoice.domain.InvoiceSubmitInput

// 发票：DTO / 入参与 Domain 的映射。

fun PaymentInvoiceApi.InvoiceItemDto.toDomain(): InvoiceRecord = InvoiceRecord(
    id = id,
    orderNo = order_no,
    invoiceTitle = invoice_title,
    receiveEmail = receive_email,
    status = status,
    invoiceNo = invoice_no,
    invoiceUrl = invoice_url,
    rejectReason = reject_reason,
    createdAt = created_at,
    createdAtDisplay = created_at_display,
    productName = product_name,
    actualAmount = actual_amount,
)

/**
 * Each list entry goes through the item mapper in order; paging fields pass through unchanged.
 */
fun PaymentInvoiceApi.ListResponse.toDomain(): InvoicePage = InvoicePage(
    records = data.map { it.toDomain() },
    page = page,
    pageSize = page_size,
    total = total,
)

fun PaymentInvoiceApi.DetailDto.toDomain(): InvoiceDetail = InvoiceDetail(
    id = id,
    orderNo = order_no,
    userId = user_id,
    invoiceTitle = invoice_title,
    taxNo = tax_no,
    receiveEmail = receive_email,
    remark = remark,
    status = status,
    rejectReason = reject_reason,
    invoiceNo = invoice_no,
    invoiceUrl = invoice_url,
    issuedAt = issued_at,
    issuedAtDisplay = issued_at_display,
    createdAt = created_at,
    createdAtDisplay = created_at_display,
    productName = product_name,
    actualAmount = actual_amount,
)

/**
 * Arguments are positional, so they bind by order to SubmitRequest's constructor; reordering
 * either side shifts values between fields.
 */
fun InvoiceSubmitInput.toSubmitRequest(): PaymentInvoiceApi.SubmitRequest = PaymentInvoiceApi.SubmitRequest(
    orderNo,
    invoiceTitle,
    taxNo,
    receiveEmail,
    remark,
)
