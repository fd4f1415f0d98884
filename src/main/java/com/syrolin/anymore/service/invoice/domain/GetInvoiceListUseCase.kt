/*
 * Requests one page of invoices, optionally by status, straight from the repository.
 */
package com.syrolin.anymore.service.invoice.domain

import com.syrolin.lib.foundation.AppResult

class GetInvoiceListUseCase(private val repository: Repository) {
    /**
     * The defaults ask for page 1 with 20 records per page.
     */
    suspend operator fun invoke(page: Int = 1, pageSize: Int = 20, status: String? = null): AppResult<InvoicePage, String> {
        return repository.listInvoices(page, pageSize, status)
    }
}
