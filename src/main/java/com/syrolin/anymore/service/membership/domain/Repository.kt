/*
 * Declares the suspend operations that membership data comes from; each returns an AppResult
 * holding either the value or a String error.
 */
package com.syrolin.anymore.service.membership.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun getCurrentMembership(): AppResult<CurrentMembership, String>
    suspend fun listPlans(): AppResult<List<MembershipPlan>, String>
    suspend fun getPlanDetail(id: Long): AppResult<MembershipPlanDetail, String>
    suspend fun toggleAutoRenew(enable: Boolean): AppResult<CurrentMembership, String>
}
