/*
 * Models a check-in status payload for kotlinx.serialization: Response carries today's check-in
 * flag and streak plus optional nested monthly stats, next-reward and monthly-task objects. Every
 * field has a default, so absent keys decode to false, zero, empty or null.
 */
package com.syrolin.anymore.service.checkin.data

import kotlinx.serialization.Serializable

object CheckinStatusApi {

    /**
     * The nested objects default to null, so callers must handle their absence.
     */
    @Serializable
    data class Response(
        val has_checked_in: Boolean = false,
        val current_streak: Int = 0,
        val monthly_stats: MonthlyStats? = null,
        val monthly_dates: List<String> = emptyList(),
        val next_reward: NextReward? = null,
        val monthly_task: MonthlyTask? = null
    )

    @Serializable
    data class MonthlyStats(
        val total_days: Int = 0,
        val max_streak: Int = 0,
        val total_traffic: Long = 0,
        val total_traffic_display: String = "",
        val total_balance: Double = 0.0,
        val total_balance_display: String = ""
    )

    /**
     * Fields with a _display twin hold a raw number beside a preformatted string, decoded
     * independently.
     */
    @Serializable
    data class NextReward(
        val traffic: Long = 0,
        val traffic_display: String = "",
        val balance: Double = 0.0,
        val balance_display: String = "",
        val month_day_index: Int = 0,
        val is_milestone: Boolean = false,
        val milestone_days: Int = 0,
        val is_task_complete: Boolean = false
    )

    /**
     * traffic_remaining is read from the payload, not computed from cap minus used.
     */
    @Serializable
    data class MonthlyTask(
        val target_days: Int = 0,
        val completed_days: Int = 0,
        val completed: Boolean = false,
        val traffic_used: Long = 0,
        val traffic_used_display: String = "",
        val traffic_cap: Long = 0,
        val traffic_cap_display: String = "",
        val traffic_remaining: Long = 0,
        val traffic_remaining_display: String = ""
    )

}
