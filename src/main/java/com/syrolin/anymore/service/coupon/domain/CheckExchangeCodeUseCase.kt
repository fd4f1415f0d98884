package com.syrolin.anymore.service.coupon.domain

import com.syrolin.lib.foundation.AppResult

class CheckExchangeCodeUseCase(
    private val repository: Repository,
) {
    /**
     * Forwards the code as given; nothing here trims or validates it.
     */
    suspend operator fun invoke(code: String): AppResult<ExchangeCodeCheck, String> {
        return repository.checkExchangeCode(code)
    }
}
