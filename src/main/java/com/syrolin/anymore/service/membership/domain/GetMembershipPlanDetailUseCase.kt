/*
 * Fetches one plan's detail by id through the repository, returning its AppResult unchanged; the
 * id is not checked here.
 */
package com.syrolin.anymore.service.membership.domain

import com.syrolin.lib.foundation.AppResult

class GetMembershipPlanDetailUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(id: Long): AppResult<MembershipPlanDetail, String> = repository.getPlanDetail(id)
}
