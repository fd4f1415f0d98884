/*
 * Immutable value describing one invoice request with its status and optional issue or rejection
 * data.
 */
package com.syrolin.anymore.service.invoice.domain

/**
 * Creation time is carried both raw and preformatted for display.
 */
data class InvoiceRecord(
    val id: Int,
    val orderNo: String,
    val invoiceTitle: String,
    val receiveEmail: String,
    val status: String,
    val invoiceNo: String?,
    val invoiceUrl: String?,
    val rejectReason: String?,
    val createdAt: Long,
    val createdAtDisplay: String,
    val productName: String?,
    val actualAmount: Double?,
)
