/*
 * A user's check-in state; monthly stats, the next reward and the monthly task may be null.
 */
package com.syrolin.anymore.service.checkin.domain

data class CheckinStatus(
    val hasCheckedIn: Boolean,
    val currentStreak: Int,
    val monthlyStats: CheckinMonthlyStats?,
    val monthlyDates: List<String>,
    val nextReward: CheckinNextReward?,
    val monthlyTask: CheckinMonthlyTask?,
)
