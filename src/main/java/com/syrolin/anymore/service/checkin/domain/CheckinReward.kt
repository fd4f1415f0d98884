/*
 * Result of one check-in: streak and milestone state, task completion, whether the monthly cap was
 * hit, and the traffic and balance awarded.
 */
package com.syrolin.anymore.service.checkin.domain

data class CheckinReward(
    val checkinDate: String,
    val streakDays: Int,
    val isStreakBonus: Boolean,
    val monthDayIndex: Int,
    val isMilestone: Boolean,
    val milestoneDays: Int,
    val isTaskComplete: Boolean,
    val capHit: Boolean,
    val trafficAwarded: Long,
    val trafficAwardedDisplay: String,
    val balanceAwarded: Double,
    val balanceAwardedDisplay: String,
)
