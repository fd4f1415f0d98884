/*
 * Full plan detail; unlike MembershipPlan it has raw monthlyTraffic beside the display text,
 * untyped JSON benefits and no trafficPrice.
 */
package com.syrolin.anymore.service.membership.domain

import kotlinx.serialization.json.JsonObject

data class MembershipPlanDetail(
    val id: Long,
    val code: String,
    val name: String,
    val description: String,
    val priceMonthly: Double,
    val priceYearly: Double,
    val monthlyTraffic: Long,
    val monthlyTrafficDisplay: String,
    val benefits: JsonObject,
)
