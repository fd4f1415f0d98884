/*
 * Fetches the account's login devices as a list from the repository and passes the result through.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class GetLoginDevicesUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<List<LoginDevice>, String> = repository.getLoginDevices()
}
