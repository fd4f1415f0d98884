/*
 * Holds one invoice's full detail, carrying each timestamp both as a Long and as a display string.
 */
package com.syrolin.anymore.service.invoice.domain

/**
 * Issue, tax, remark and product fields are nullable, while the creation fields are not.
 */
data class InvoiceDetail(
    val id: Int,
    val orderNo: String,
    val userId: Int,
    val invoiceTitle: String,
    val taxNo: String?,
    val receiveEmail: String,
    val remark: String?,
    val status: String,
    val rejectReason: String?,
    val invoiceNo: String?,
    val invoiceUrl: String?,
    val issuedAt: Long?,
    val issuedAtDisplay: String?,
    val createdAt: Long,
    val createdAtDisplay: String,
    val productName: String?,
    val actualAmount: Double?
)
