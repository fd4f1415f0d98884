/*
 * Serializable shapes for a check-in rules payload: plan traffic, cap and balance values with
 * display strings, plus a list of day milestones.
 */
package com.syrolin.anymore.service.checkin.data

import kotlinx.serialization.Serializable

object CheckinRulesApi {

    /**
     * Every property has a default, so absent keys decode to it; monthly_task_target_days falls
     * back to 20, not zero.
     */
    @Serializable
    data class Response(
        val plan_code: String = "",
        val daily_traffic: Long = 0,
        val daily_traffic_display: String = "",
        val monthly_cap: Long = 0,
        val monthly_cap_display: String = "",
        val monthly_task_target_days: Int = 20,
        val milestones: List<Milestone> = emptyList(),
        val base_balance: Double = 0.0,
        val base_balance_display: String = ""
    )

    @Serializable
    data class Milestone(
        val days: Int = 0,
        val ratio: Double = 0.0,
        val bonus_bytes: Long = 0,
        val bonus_display: String = "",
        val description: String = ""
    )
}
