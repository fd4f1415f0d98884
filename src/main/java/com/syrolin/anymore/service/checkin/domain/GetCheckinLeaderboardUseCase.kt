/*
 * Requests leaderboard entries from the repository with a limit that defaults to ten; failures
 * arrive as String errors.
 */
package com.syrolin.anymore.service.checkin.domain

import com.syrolin.lib.foundation.AppResult

class GetCheckinLeaderboardUseCase(private val repository: Repository) {
    suspend operator fun invoke(limit: Int = 10): AppResult<List<CheckinLeaderboardEntry>, String> =
        repository.getLeaderboard(limit)
}
