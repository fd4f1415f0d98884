/*
 * Builds the payment service's use cases and orchestrator around one repository that wraps the
 * business API client. The repository is created lazily and shared, while every use case property
 * builds a fresh instance on each read. The orchestrator combines that repository with a poll use
 * case and a launcher supplied by the caller.
 */
package com.syrolin.anymore.service.pay

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.pay.data.RepositoryImpl
import com.syrolin.anymore.service.pay.domain.CancelOrderUseCase
import com.syrolin.anymore.service.pay.domain.CreateMembershipOrderUseCase
import com.syrolin.anymore.service.pay.domain.GetOrderListUseCase
import com.syrolin.anymore.service.pay.domain.GetOrderStatusUseCase
import com.syrolin.anymore.service.pay.domain.GetPaymentMethodsUseCase
import com.syrolin.anymore.service.pay.domain.PollOrderStatusUseCase
import com.syrolin.anymore.service.pay.domain.PreviewOrderUseCase
import com.syrolin.lib.pay.ThirdPartyPaymentLauncher

object PayWiring {

    /**
     * The repository is created once, on first access, from whatever BusinessApiProvider.apiClient
     * holds at that moment; every use case and orchestrator built here shares that instance.
     */
    private val repository by lazy {
        RepositoryImpl(BusinessApiProvider.apiClient)
    }

    /**
     * These are getters, not stored values, so each read builds a new use case around the shared
     * repository.
     */
    val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
        get() = GetPaymentMethodsUseCase(repository)

    val getOrderStatusUseCase: GetOrderStatusUseCase
        get() = GetOrderStatusUseCase(repository)

    val pollOrderStatusUseCase: PollOrderStatusUseCase
        get() = PollOrderStatusUseCase(repository)

    val createMembershipOrderUseCase: CreateMembershipOrderUseCase
        get() = CreateMembershipOrderUseCase(repository)

    val previewOrderUseCase: PreviewOrderUseCase
        get() = PreviewOrderUseCase(repository)

    val cancelOrderUseCase: CancelOrderUseCase
        get() = CancelOrderUseCase(repository)

    val getOrderListUseCase: GetOrderListUseCase
        get() = GetOrderListUseCase(repository)

    /**
     * The launcher is passed in per call, and each call builds a new orchestrator with its own
     * poll use case.
     */
    fun thirdPartyPaymentOrchestrator(
        launcher: ThirdPartyPaymentLauncher,
    ): ThirdPartyPaymentOrchestrator = ThirdPartyPaymentOrchestrator(
        repository = repository,
        pollOrderStatusUseCase = pollOrderStatusUseCase,
        launcher = launcher,
    )
}
