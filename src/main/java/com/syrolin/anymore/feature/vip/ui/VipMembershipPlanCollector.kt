/*
 * Maps each page index from the looping membership pager to a plan with value % planCount and
 * selects it unless it is already selected. Plans, selection and callback are read through State
 * so the newest values are used.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class VipMembershipPlanCollector(
    private val programmaticScroll: MutableState<Boolean>,
    private val planCount: Int,
    private val latestPlans: State<List<Contract.MembershipPlanItem>>,
    private val latestSelectedId: State<Long?>,
    private val latestOnSelect: State<(Contract.MembershipPlanItem) -> Unit>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Ignores pages passed while a code-driven scroll holds this flag.
        if (programmaticScroll.value) return
        val plan = latestPlans.value[value % planCount]
        if (plan.id != latestSelectedId.value) {
            latestOnSelect.value(plan)
        }
    }
}
