/*
 * Creates the invoice repository over the shared business API client and exposes the submit, list
 * and detail use cases built on it.
 */
package com.syrolin.anymore.service.invoice

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.invoice.data.RepositoryImpl
import com.syrolin.anymore.service.invoice.domain.GetInvoiceDetailUseCase
import com.syrolin.anymore.service.invoice.domain.GetInvoiceListUseCase
import com.syrolin.anymore.service.invoice.domain.SubmitInvoiceUseCase

/**
 * 发票模块装配点：实例化 Repository 与各 UseCase。
 */
object InvoiceWiring {

    /**
     * The use cases below read this during object initialization, so the lazy repository is
     * created when InvoiceWiring is first accessed and is shared by all three.
     */
    private val repository: RepositoryImpl by lazy {
        RepositoryImpl(BusinessApiProvider.apiClient)
    }

    val submitInvoiceUseCase: SubmitInvoiceUseCase = SubmitInvoiceUseCase(repository)

    val getInvoiceListUseCase: GetInvoiceListUseCase = GetInvoiceListUseCase(repository)

    val getInvoiceDetailUseCase: GetInvoiceDetailUseCase = GetInvoiceDetailUseCase(repository)
}
