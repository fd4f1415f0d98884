/*
 * Immutable payload for a new invoice request; tax number and remark may be null.
 */
package com.syrolin.anymore.service.invoice.domain

data class InvoiceSubmitInput(
    val orderNo: String,
    val invoiceTitle: String,
    val taxNo: String?,
    val receiveEmail: String,
    val remark: String?,
)
