/*
 * Lists membership plans through the repository, returning its AppResult unchanged with no
 * filtering or sorting.
 */
package com.syrolin.anymore.service.membership.domain

import com.syrolin.lib.foundation.AppResult

class ListMembershipPlansUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<List<MembershipPlan>, String> = repository.listPlans()
}
