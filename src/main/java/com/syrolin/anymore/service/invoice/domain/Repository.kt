/*
 * Suspending contract for reading and submitting invoices, each reporting failure through
 * AppResult with a String error.
 */
package com.syrolin.anymore.service.invoice.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    /**
     * Id and orderNo are both nullable; the implementation decides how they are used.
     */
    suspend fun getInvoiceDetail(id: Int?, orderNo: String?): AppResult<InvoiceDetail, String>

    suspend fun listInvoices(
        page: Int,
        pageSize: Int,
        status: String?,
    ): AppResult<InvoicePage, String>

    suspend fun submitInvoice(input: InvoiceSubmitInput): AppResult<InvoiceDetail, String>
}
