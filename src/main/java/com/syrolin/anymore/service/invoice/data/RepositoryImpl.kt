/*
 * Implements the invoice repository over an injected API client, holding no other state. Each
 * method builds its query or request body, calls the client, passes the raw result through
 * BusinessSession.toStandardUnwrapResult to get an AppResult, and maps the returned DTO to a
 * domain object.
 */
package com.syrolin.anymore.service.invoice.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.invoice.domain.InvoiceDetail
import com.syrolin.anymore.service.invoice.domain.InvoicePage
import com.syrolin.anymore.service.invoice.domain.InvoiceSubmitInput
import com.syrolin.anymore.service.invoice.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {
    override suspend fun submitInvoice(input: InvoiceSubmitInput): AppResult<InvoiceDetail, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<PaymentInvoiceApi.DetailDto>, Unit>(
                "/api/payment_invoice/submit",
                emptyMap(),
                emptyMap(),
                input.toSubmitRequest(),
            ),
        ).map { it.toDomain() }

    override suspend fun listInvoices(page: Int, pageSize: Int, status: String?): AppResult<InvoicePage, String> {
        // page and page_size are always sent, while status is sent only when it is non-blank; for
        // example, a status of "" sends just page and page_size.
        val query = buildMap<String, Any> {
            put("page", page)
            put("page_size", pageSize)
            if (!status.isNullOrBlank()) put("status", status)
        }
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<PaymentInvoiceApi.ListResponse>, Unit>(
                "/api/payment_invoice/list",
                emptyMap(),
                query,
            ),
        ).map { response ->
            // An empty page is returned when the response carries no page data.
            response.toDomain() ?: InvoicePage(emptyList(), page, pageSize, 0)
        }
    }

    override suspend fun getInvoiceDetail(id: Int?, orderNo: String?): AppResult<InvoiceDetail, String> {
        val query = buildMap<String, Any> {
            // An id is sent only when it is positive, and orderNo only when it is non-blank; for
            // example, id 0 with orderNo "A1" sends only order_no.
            if (id != null && id > 0) put("id", id)
            if (!orderNo.isNullOrBlank()) put("order_no", orderNo)
        }
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<PaymentInvoiceApi.DetailDto>, Unit>(
                "/api/payment_invoice/detail",
                emptyMap(),
                query,
            ),
        ).map { it.toDomain() }
    }
}
