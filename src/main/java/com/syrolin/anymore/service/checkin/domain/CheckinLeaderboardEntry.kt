package com.syrolin.anymore.service.checkin.domain

/**
 * 排行榜条目。
 */
data class CheckinLeaderboardEntry(
    val userId: Int,
    val nickname: String,
    val avatar: String,
    val streakDays: Int
)
