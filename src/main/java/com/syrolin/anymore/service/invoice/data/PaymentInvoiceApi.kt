/*
 * Describes the JSON payloads of an invoice service: a submit request for an order, plus paged
 * list and single-invoice detail responses. Property names are snake_case, so they act as the JSON
 * keys as written, and every response field has a default so decoding tolerates absent keys.
 */
package com.syrolin.anymore.service.invoice.data

import kotlinx.serialization.Serializable

object PaymentInvoiceApi {

    /**
     * Only tax_no and remark may be omitted when building a request.
     */
    @Serializable
    data class SubmitRequest(
        val order_no: String,
        val invoice_title: String,
        val tax_no: String? = null,
        val receive_email: String,
        val remark: String? = null,
    )

    /**
     * One list row; unlike DetailDto it lacks user_id, tax_no, remark and the issued_at fields.
     */
    @Serializable
    data class InvoiceItemDto(
        val id: Int = 0,
        val order_no: String = "",
        val invoice_title: String = "",
        val receive_email: String = "",
        val status: String = "",
        val invoice_no: String? = null,
        val invoice_url: String? = null,
        val reject_reason: String? = null,
        val created_at: Long = 0,
        val created_at_display: String = "",
        val product_name: String? = null,
        val actual_amount: Double? = null,
    )

    /**
     * With no keys present, this decodes as page 1 of size 20 with no items and a total of 0.
     */
    @Serializable
    data class ListResponse(
        val data: List<InvoiceItemDto> = emptyList(),
        val page: Int = 1,
        val page_size: Int = 20,
        val total: Int = 0,
    )

    /**
     * Both issued_at and issued_at_display are nullable, so either can be null in a decoded
     * detail.
     */
    @Serializable
    data class DetailDto(
        val id: Int = 0,
        val order_no: String = "",
        val user_id: Int = 0,
        val invoice_title: String = "",
        val tax_no: String? = null,
        val receive_email: String = "",
        val remark: String? = null,
        val status: String = "",
        val reject_reason: String? = null,
        val invoice_no: String? = null,
        val invoice_url: String? = null,
        val issued_at: Long? = null,
        val issued_at_display: String? = null,
        val created_at: Long = 0,
        val created_at_display: String = "",
        val product_name: String? = null,
        val actual_amount: Double? = null,
    )
}
