package com.syrolin.anymore.service.checkin.domain

/**
 * 签到历史记录。
 */
data class CheckinHistoryItem(
    val id: Int,
    val date: String,
    val streakDays: Int,
    val isStreakBonus: Boolean,
    val trafficAwarded: Long,
    val trafficAwardedDisplay: String,
    val balanceAwarded: Double,
    val balanceAwardedDisplay: String,
    val planCode: String,
    val createdAtDisplay: String
)
