/*
 * Fetches account info from the repository and returns its result without change.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class GetAccountInfoUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<AccountInfo, String> = repository.getAccountInfo()
}
