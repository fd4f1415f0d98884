/*
 * Builds the wallet use cases once and exposes them as singletons. All three share a single
 * repository that sends its requests through BusinessApiProvider.apiClient.
 */
package com.syrolin.anymore.service.wallet

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.wallet.data.RepositoryImpl
import com.syrolin.anymore.service.wallet.domain.CreateRechargeOrderUseCase
import com.syrolin.anymore.service.wallet.domain.GetWalletBalanceUseCase
import com.syrolin.anymore.service.wallet.domain.ListWalletLogsUseCase

object WalletWiring {
    /**
     * The repository is declared lazy, but the use-case properties below read it in their
     * initializers. It is therefore created as soon as WalletWiring is first accessed.
     */
    private val repository: RepositoryImpl by lazy {
        RepositoryImpl(BusinessApiProvider.apiClient)
    }

    val getBalanceUseCase: GetWalletBalanceUseCase = GetWalletBalanceUseCase(repository)

    val createRechargeOrderUseCase: CreateRechargeOrderUseCase = CreateRechargeOrderUseCase(repository)

    val listLogsUseCase: ListWalletLogsUseCase = ListWalletLogsUseCase(repository)
}
