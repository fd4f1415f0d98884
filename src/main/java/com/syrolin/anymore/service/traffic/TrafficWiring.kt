/*
 * Builds the traffic feature's single shared repository and exposes one ready-made instance of
 * each traffic use case, all wrapping that same repository. Callers read the use cases as
 * properties of the singleton and never create repositories or API clients themselves.
 */
package com.syrolin.anymore.service.traffic

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.traffic.data.RepositoryImpl
import com.syrolin.anymore.service.traffic.domain.CheckTrafficVoucherCodeUseCase
import com.syrolin.anymore.service.traffic.domain.CreateTrafficPurchaseOrderUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficBalanceUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficLogsUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficPricesUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficStatsUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficVoucherCountUseCase
import com.syrolin.anymore.service.traffic.domain.GetTrafficVouchersUseCase
import com.syrolin.anymore.service.traffic.domain.PreviewTrafficPurchaseUseCase
import com.syrolin.anymore.service.traffic.domain.RedeemTrafficVoucherUseCase

/**
 * 流量业务依赖装配。
 *
 * 中文注释：
 * 1. 业务层只创建自己的 Repository / UseCase。
 * 2. ApiClient 不在这里创建，统一通过 BusinessApiProvider 获取。
 */
object TrafficWiring {

    /**
     * Every use-case property below reads repository in its initializer, so this lazy value is
     * created during the object's first access. BusinessApiProvider.apiClient must therefore
     * already be usable at that moment.
     */
    private val repository by lazy {
        RepositoryImpl(BusinessApiProvider.apiClient)
    }

    /**
     * Properties are initialized top to bottom when the object loads. Each use case receives the
     * same RepositoryImpl instance, so any state it holds is shared by all of them.
     */
    val getBalanceUseCase: GetTrafficBalanceUseCase =
        GetTrafficBalanceUseCase(repository)

    val getPricesUseCase: GetTrafficPricesUseCase =
        GetTrafficPricesUseCase(repository)

    val previewPurchaseOrderUseCase: PreviewTrafficPurchaseUseCase =
        PreviewTrafficPurchaseUseCase(repository)

    val createPurchaseOrderUseCase: CreateTrafficPurchaseOrderUseCase =
        CreateTrafficPurchaseOrderUseCase(repository)

    val redeemTrafficVoucherUseCase: RedeemTrafficVoucherUseCase =
        RedeemTrafficVoucherUseCase(repository)

    val checkTrafficVoucherCodeUseCase: CheckTrafficVoucherCodeUseCase =
        CheckTrafficVoucherCodeUseCase(repository)

    val getTrafficVoucherCountUseCase: GetTrafficVoucherCountUseCase =
        GetTrafficVoucherCountUseCase(repository)

    val getTrafficVouchersUseCase: GetTrafficVouchersUseCase =
        GetTrafficVouchersUseCase(repository)

    val getTrafficStatsUseCase: GetTrafficStatsUseCase =
        GetTrafficStatsUseCase(repository)

    val getTrafficLogsUseCase: GetTrafficLogsUseCase =
        GetTrafficLogsUseCase(repository)
}
