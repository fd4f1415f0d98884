package com.syrolin.anymore.service.checkin.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.checkin.domain.CheckinCalendar
import com.syrolin.anymore.service.checkin.domain.CheckinHistoryPage
import com.syrolin.anymore.service.checkin.domain.CheckinLeaderboardEntry
import com.syrolin.anymore.service.checkin.domain.CheckinReward
import com.syrolin.anymore.service.checkin.domain.CheckinRules
import com.syrolin.anymore.service.checkin.domain.CheckinStatus
import com.syrolin.anymore.service.checkin.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.get
import com.syrolin.lib.api.core.post
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

/**
 * Every call unwraps the same way, so a success always holds a non-null domain value.
 */
class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {
    override suspend fun getStatus(): AppResult<CheckinStatus, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<CheckinStatusApi.Response>("/api/checkin/status"),
        ).map({ dto -> dto.toDomain() ?: emptyCheckinStatus() })
    }

    override suspend fun checkin(): AppResult<CheckinReward, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<CheckinRewardApi.Response>("/api/checkin/checkin"),
        ).map({ dto -> dto.toDomain() ?: emptyCheckinReward() })
    }

    /**
     * The fallback calendar passes 1 in its fourth position and zeros or nulls elsewhere. Changing
     * these changes what callers see whenever conversion fails.
     */
    override suspend fun getCalendar(): AppResult<CheckinCalendar, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<CheckinCalendarApi.Response>("/api/checkin/calendar"),
        ).map({ dto -> dto.toDomain() ?: CheckinCalendar(0, 0, 0, 1, emptyList(), null, null) })
    }

    /**
     * A body that can't be converted still counts as success. It becomes an empty page that echoes
     * the requested page and pageSize, with 0 in its second field.
     */
    override suspend fun getHistory(page: Int, pageSize: Int): AppResult<CheckinHistoryPage, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<CheckinHistoryApi.Response>(
                "/api/checkin/history",
                queryParameters = mapOf("page" to page, "page_size" to pageSize),
            ),
        ).map({ dto -> dto.toDomain() ?: CheckinHistoryPage(emptyList(), 0, page, pageSize) })
    }

    /**
     * A null conversion yields an empty list, which looks the same as a leaderboard with no
     * entries.
     */
    override suspend fun getLeaderboard(limit: Int): AppResult<List<CheckinLeaderboardEntry>, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<CheckinLeaderboardApi.Response>(
                "/api/checkin/leaderboard",
                queryParameters = mapOf("limit" to limit),
            ),
        ).map({ dtoList -> dtoList.toDomain() ?: emptyList() })
    }

    override suspend fun getRules(): AppResult<CheckinRules, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.get<CheckinRulesApi.Response>("/api/checkin/rules"),
        ).map({ dto -> dto.toDomain() ?: emptyCheckinRules() })
    }
}
