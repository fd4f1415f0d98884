/*
 * Builds one repository over BusinessApiProvider's API client and shares it among the four
 * membership use cases that callers such as MembershipGate reach through this object.
 */
package com.syrolin.anymore.service.membership

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.membership.data.RepositoryImpl
import com.syrolin.anymore.service.membership.domain.GetCurrentMembershipUseCase
import com.syrolin.anymore.service.membership.domain.GetMembershipPlanDetailUseCase
import com.syrolin.anymore.service.membership.domain.ListMembershipPlansUseCase
import com.syrolin.anymore.service.membership.domain.ToggleAutoRenewUseCase

object MembershipWiring {
    /**
     * Each use-case property below reads this delegate while the object initialises, so the
     * repository is built as soon as MembershipWiring is first used.
     */
    private val repository by lazy { RepositoryImpl(BusinessApiProvider.apiClient) }
    val listPlansUseCase = ListMembershipPlansUseCase(repository)
    val getPlanDetailUseCase = GetMembershipPlanDetailUseCase(repository)
    val getCurrentMembershipUseCase = GetCurrentMembershipUseCase(repository)
    val toggleAutoRenewUseCase = ToggleAutoRenewUseCase(repository)
}
