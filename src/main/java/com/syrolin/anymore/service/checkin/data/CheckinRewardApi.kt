/*
 * Describes a check-in reward response for kotlinx.serialization, with snake_case property names
 * used directly as the JSON keys.
 */
package com.syrolin.anymore.service.checkin.data

import kotlinx.serialization.Serializable

object CheckinRewardApi {
    /**
     * Every property has a default, so a JSON object missing any of these keys still decodes, and
     * the missing field takes its zero, false or empty value.
     */
    @Serializable
    data class Response(
        val checkin_date: String = "",
        val streak_days: Int = 0,
        val is_streak_bonus: Boolean = false,
        val month_day_index: Int = 0,
        val is_milestone: Boolean = false,
        val milestone_days: Int = 0,
        val is_task_complete: Boolean = false,
        val cap_hit: Boolean = false,
        val traffic_awarded: Long = 0L,
        val traffic_awarded_display: String = "",
        val balance_awarded: Double = 0.0,
        val balance_awarded_display: String = ""
    )
}
