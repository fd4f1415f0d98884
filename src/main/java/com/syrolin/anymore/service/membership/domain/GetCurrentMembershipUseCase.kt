/*
 * Delegates to the repository for the current membership, returning its AppResult unchanged with
 * no extra handling.
 */
package com.syrolin.anymore.service.membership.domain

import com.syrolin.lib.foundation.AppResult

class GetCurrentMembershipUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<CurrentMembership, String> = repository.getCurrentMembership()
}
