package com.syrolin.anymore.service.checkin.data

import com.syrolin.anymore.service.checkin.domain.CheckinReward
import com.syrolin.anymore.service.checkin.domain.CheckinRules
import com.syrolin.anymore.service.checkin.domain.CheckinStatus
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.checkin.domain.CheckinCalendar
import com.syrolin.anymore.service.checkin.domain.CheckinHistoryPage
import com.syrolin.anymore.service.checkin.domain.CheckinLeaderboardEntry
import com.syrolin.anymore.service.checkin.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

/**
 * Status of a user who has never checked in: not checked in today, zero streak, no dates, and no
 * stats, next reward or task.
 */
private fun emptyCheckinStatus(): CheckinStatus {
  return CheckinStatus(
    hasCheckedIn = false,
    currentStreak = 0,
    monthlyStats = null,
    monthlyDates = emptyList(),
    nextReward = null,
    monthlyTask = null,
  )
}

/**
 * Builds a zeroed reward with empty date and display strings, used when the check-in response
 * converts to null.
 */
private fun emptyCheckinReward(): CheckinReward {
  return CheckinReward(
    checkinDate = "",
    streakDays = 0,
    isStreakBonus = false,
    monthDayIndex = 0,
    isMilestone = false,
    milestoneDays = 0,
    isTaskComplete = false,
    capHit = false,
    trafficAwarded = 0L,
    trafficAwardedDisplay = "",
    balanceAwarded = 0.0,
    balanceAwardedDisplay = "",
  )
}

/**
 * Zero amounts with empty display text and no milestones.
 */
private fun emptyCheckinRules(): CheckinRules {
  return CheckinRules(
    planCode = "",
    dailyTraffic = 0L,
    dailyTrafficDisplay = "",
    monthlyCap = 0L,
    monthlyCapDisplay = "",
    monthlyTaskTargetDays = 0,
    milestones = emptyList(),
    baseBalance = 0.0,
    baseBalanceDisplay = "",
  )
}

class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {
    /**
     * Reads the current status. A null conversion becomes the never-checked-in status rather than
     * an error.
     */
    override suspend fun getStatus(): AppResult<CheckinStatus, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<CheckinStatusApi.Response>, Unit>("/api/checkin/status"),
        ).map({ dto -> dto.toDomain() ?: emptyCheckinStatus() })
    }

    /**
     * This is the only POST request here. It performs the check-in and returns the reward, which
     * is zeroed if the payload converts to null.
     */
    override suspend fun checkin(): AppResult<CheckinReward, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<CheckinRewardApi.Response>, Unit>("/api/checkin/checkin"),
        ).map({ dto -> dto.toDomain() ?: emptyCheckinReward() })
    }

    /**
     * A null calendar becomes a CheckinCalendar built positionally from three zeros, a 1, an empty
     * list and two nulls.
     */
    override suspend fun getCalendar(): AppResult<CheckinCalendar, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<CheckinCalendarApi.Response>, Unit>("/api/checkin/calendar"),
        ).map({ dto -> dto.toDomain() ?: CheckinCalendar(0, 0, 0, 1, emptyList(), null, null) })
    }

    /**
     * page and pageSize are sent as the page and page_size query parameters, and the fallback
     * echoes them back. For example, page 3 with size 20 and a null payload yields
     * CheckinHistoryPage(emptyList(), 0, 3, 20).
     */
    override suspend fun getHistory(page: Int, pageSize: Int): AppResult<CheckinHistoryPage, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<CheckinHistoryApi.Response>, Unit>(
                "/api/checkin/history",
                params = mapOf("page" to page, "page_size" to pageSize),
            ),
        ).map({ dto -> dto.toDomain() ?: CheckinHistoryPage(emptyList(), 0, page, pageSize) })
    }

    /**
     * limit is sent as a query parameter. A null conversion yields an empty list rather than a
     * failure.
     */
    override suspend fun getLeaderboard(limit: Int): AppResult<List<CheckinLeaderboardEntry>, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<CheckinLeaderboardApi.Response>, Unit>(
                "/api/checkin/leaderboard",
                params = mapOf("limit" to limit),
            ),
        ).map({ dtoList -> dtoList.toDomain() ?: emptyList() })
    }

    /**
     * Falls back to the zero-valued rules from emptyCheckinRules when the DTO converts to null.
     */
    override suspend fun getRules(): AppResult<CheckinRules, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<CheckinRulesApi.Response>, Unit>("/api/checkin/rules"),
        ).map({ dto -> dto.toDomain() ?: emptyCheckinRules() })
    }
}
