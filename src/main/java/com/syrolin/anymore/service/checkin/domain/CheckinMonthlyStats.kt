/*
 * Holds a month's check-in totals, each pairing a raw value with its display text.
 */
package com.syrolin.anymore.service.checkin.domain

data class CheckinMonthlyStats(
    val totalDays: Int,
    val maxStreak: Int,
    val totalTraffic: Long,
    val totalTrafficDisplay: String,
    val totalBalance: Double,
    val totalBalanceDisplay: String
)
