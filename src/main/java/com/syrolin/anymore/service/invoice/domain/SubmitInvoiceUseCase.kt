/*
 * Single-action entry point that forwards a submission unchanged to the repository and returns its
 * result.
 */
package com.syrolin.anymore.service.invoice.domain

import com.syrolin.lib.foundation.AppResult

class SubmitInvoiceUseCase(private val repository: Repository) {
    suspend operator fun invoke(input: InvoiceSubmitInput): AppResult<InvoiceDetail, String> = repository.submitInvoice(input)
}
