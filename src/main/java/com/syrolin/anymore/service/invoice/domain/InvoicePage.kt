/*
 * Wraps one page of invoice records with page number, size and total.
 */
package com.syrolin.anymore.service.invoice.domain

data class InvoicePage(
    val records: List<InvoiceRecord>,
    val page: Int,
    val pageSize: Int,
    val total: Int
)
