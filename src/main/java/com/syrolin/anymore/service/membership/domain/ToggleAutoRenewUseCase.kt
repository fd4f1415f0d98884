/*
 * Exposes auto-renew toggling as a callable object that passes the flag straight to the
 * repository.
 */
package com.syrolin.anymore.service.membership.domain

import com.syrolin.lib.foundation.AppResult

class ToggleAutoRenewUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(enable: Boolean): AppResult<CurrentMembership, String> =
        repository.toggleAutoRenew(enable)
}
