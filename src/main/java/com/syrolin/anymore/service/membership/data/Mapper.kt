/*
 * Maps membership API data objects to domain models: plan list entries, plan details and the
 * user's current membership. Each field is copied from its snake_case source into a camelCase
 * parameter with no computation. Only plan list entries rebuild their benefits from a raw
 * JsonObject, while detail and current-membership mappers pass benefits through as they arrive.
 */
package com.syrolin.anymore.service.membership.data

import com.syrolin.anymore.service.membership.domain.CurrentMembership
import com.syrolin.anymore.service.membership.domain.MembershipBenefits
import com.syrolin.anymore.service.membership.domain.MembershipPlan
import com.syrolin.anymore.service.membership.domain.MembershipPlanDetail
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

fun MembershipPlanApi.PlanDto.toDomain() = MembershipPlan(
    id = id,
    code = code,
    name = name,
    description = description,
    priceMonthly = price_monthly,
    priceYearly = price_yearly,
    monthlyTrafficDisplay = monthly_traffic_display,
    trafficPrice = traffic_price,
    benefits = benefits.toMembershipBenefits()
)

/**
 * Each flag is false when its key is absent or JSON null, or when booleanOrNull yields null. A
 * missing or null support_level becomes an empty string. A key holding an object or array makes
 * jsonPrimitive throw. For example, {"can_preview_file": true} gives canPreviewFile = true, all
 * other flags false and supportLevel "".
 */
fun JsonObject.toMembershipBenefits(): MembershipBenefits = MembershipBenefits(
    canRemoveAds = this["can_remove_ads"]?.jsonPrimitive?.booleanOrNull ?: false,
    canPreviewFile = this["can_preview_file"]?.jsonPrimitive?.booleanOrNull ?: false,
    canRecoverFile = this["can_recover_file"]?.jsonPrimitive?.booleanOrNull ?: false,
    hasSla = this["has_sla"]?.jsonPrimitive?.booleanOrNull ?: false,
    hasCompensation = this["has_compensation"]?.jsonPrimitive?.booleanOrNull ?: false,
    supportLevel = this["support_level"]?.jsonPrimitive?.contentOrNull.orEmpty(),
)

fun MembershipPlanApi.DetailDto.toDomain() = MembershipPlanDetail(
    id = id,
    code = code,
    name = name,
    description = description,
    priceMonthly = price_monthly,
    priceYearly = price_yearly,
    monthlyTraffic = monthly_traffic,
    monthlyTrafficDisplay = monthly_traffic_display,
    benefits = benefits
)

fun MembershipUserApi.CurrentResponse.toDomain() = CurrentMembership(
    hasMembership = has_membership,
    planCode = plan_code,
    planName = plan_name,
    expiresAt = expires_at,
    daysRemaining = days_remaining,
    autoRenew = auto_renew,
    benefits = benefits
)
