/*
 * Fetches one invoice's detail by id or order number, passing both optional keys unchanged to the
 * repository.
 */
package com.syrolin.anymore.service.invoice.domain

import com.syrolin.lib.foundation.AppResult

class GetInvoiceDetailUseCase(private val repository: Repository) {
    suspend operator fun invoke(id: Int? = null, orderNo: String? = null): AppResult<InvoiceDetail, String> {
        return repository.getInvoiceDetail(id, orderNo)
    }
}
