/*
 * Plan summary returned by the plan list, carrying traffic only as display text and typed benefits
 * that default to none set.
 */
package com.syrolin.anymore.service.membership.domain

data class MembershipPlan(
    val id: Long,
    val code: String,
    val name: String,
    val description: String,
    val priceMonthly: Double,
    val priceYearly: Double,
    val monthlyTrafficDisplay: String,
    val trafficPrice: Double,
    val benefits: MembershipBenefits = MembershipBenefits(),
)
