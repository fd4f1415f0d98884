/*
 * Holds the kotlinx.serialization shapes for membership plan JSON, whose snake_case property names
 * match the payload keys directly.
 */
package com.syrolin.anymore.service.membership.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

object MembershipPlanApi {

    /**
     * Each property has a default, so an absent key decodes to zero, an empty string or empty
     * benefits rather than failing.
     */
    @Serializable
    data class PlanDto(
        val id: Long = 0L,
        val code: String = "",
        val name: String = "",
        val description: String = "",
        val price_monthly: Double = 0.0,
        val price_yearly: Double = 0.0,
        val monthly_traffic: Long = 0L,
        val monthly_traffic_display: String = "",
        val traffic_price: Double = 0.0,
        val benefits: JsonObject = JsonObject(emptyMap())
    )

    /**
     * Carries the same fields as PlanDto except traffic_price.
     */
    @Serializable
    data class DetailDto(
        val id: Long = 0L,
        val code: String = "",
        val name: String = "",
        val description: String = "",
        val price_monthly: Double = 0.0,
        val price_yearly: Double = 0.0,
        val monthly_traffic: Long = 0L,
        val monthly_traffic_display: String = "",
        val benefits: JsonObject = JsonObject(emptyMap())
    )
}
