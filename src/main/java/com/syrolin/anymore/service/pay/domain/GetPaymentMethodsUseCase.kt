/*
 * Loads payment methods from the repository and resolves them through PaymentChannelPolicy; if the
 * load fails, it substitutes the policy's local fallback list.
 */
package com.syrolin.anymore.service.pay.domain

import com.syrolin.anymore.service.pay.PaymentChannelPolicy
import com.syrolin.lib.foundation.AppResult

class GetPaymentMethodsUseCase(
    private val repository: PayRepository,
) {
    suspend operator fun invoke(): AppResult<List<PaymentMethod>, String> {
        return when (val result = repository.getPaymentMethods()) {
            is AppResult.Success -> AppResult.Success(
                PaymentChannelPolicy.resolveMethods(result.data.orEmpty()),
            )

            is AppResult.Failure -> AppResult.Success(PaymentChannelPolicy.localFallbackMethods)

            is AppResult.Exception -> AppResult.Success(PaymentChannelPolicy.localFallbackMethods)
        }
    }
}
