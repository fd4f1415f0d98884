package com.syrolin.anymore.service.checkin.domain

import com.syrolin.lib.foundation.AppResult

/**
 * Defines the suspending data contract behind the check-in use cases. Every operation returns an
 * AppResult whose error side is a String message.
 */
interface Repository {
    suspend fun getStatus(): AppResult<CheckinStatus, String>
    suspend fun checkin(): AppResult<CheckinReward, String>
    suspend fun getHistory(page: Int, pageSize: Int): AppResult<CheckinHistoryPage, String>
    suspend fun getCalendar(): AppResult<CheckinCalendar, String>
    suspend fun getLeaderboard(limit: Int): AppResult<List<CheckinLeaderboardEntry>, String>
    suspend fun getRules(): AppResult<CheckinRules, String>
}
