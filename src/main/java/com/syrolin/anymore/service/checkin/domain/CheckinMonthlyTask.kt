/*
 * Tracks progress toward a monthly check-in day target, with traffic used, its cap and the
 * remaining amount, each with display text.
 */
package com.syrolin.anymore.service.checkin.domain

data class CheckinMonthlyTask(
    val targetDays: Int,
    val completedDays: Int,
    val completed: Boolean,
    val trafficUsed: Long,
    val trafficUsedDisplay: String,
    val trafficCap: Long,
    val trafficCapDisplay: String,
    val trafficRemaining: Long,
    val trafficRemainingDisplay: String
)
