/*
 * Builds an OrdersViewModel from use cases held by the shared pay and invoice wiring objects, so
 * only the payment launcher varies per call.
 */
package com.syrolin.anymore.feature.orders.ui

import com.syrolin.anymore.service.invoice.InvoiceWiring
import com.syrolin.anymore.service.pay.PayWiring
import com.syrolin.lib.pay.ThirdPartyPaymentLauncher

/**
 * The launcher goes only into the payment orchestrator factory. Every other dependency is read
 * from the wiring singletons.
 */
fun createOrdersViewModel(launcher: ThirdPartyPaymentLauncher): OrdersViewModel {
    return OrdersViewModel(
        getOrderListUseCase = PayWiring.getOrderListUseCase,
        getInvoiceListUseCase = InvoiceWiring.getInvoiceListUseCase,
        getInvoiceDetailUseCase = InvoiceWiring.getInvoiceDetailUseCase,
        submitInvoiceUseCase = InvoiceWiring.submitInvoiceUseCase,
        cancelOrderUseCase = PayWiring.cancelOrderUseCase,
        getPaymentMethodsUseCase = PayWiring.getPaymentMethodsUseCase,
        pollOrderStatusUseCase = PayWiring.pollOrderStatusUseCase,
        paymentOrchestrator = PayWiring.thirdPartyPaymentOrchestrator(launcher),
    )
}

internal val EMAIL_PATTERN = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")
