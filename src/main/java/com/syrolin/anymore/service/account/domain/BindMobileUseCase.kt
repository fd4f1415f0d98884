/*
 * Passes a mobile number and its code straight to the repository's bindMobile and returns that
 * result unchanged.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class BindMobileUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(
        mobile: String,
        code: String,
    ): AppResult<Unit, String> = repository.bindMobile(mobile, code)
}
