/*
 * Maps domain leaderboard entries to UI rows, taking rank from the caller, not the entry.
 */
package com.syrolin.anymore.feature.checkin.ui

import com.syrolin.anymore.service.checkin.domain.CheckinLeaderboardEntry

internal fun CheckinLeaderboardEntry.toUi(rank: Int): Contract.LeaderboardUi = Contract.LeaderboardUi(
    rank = rank,
    nickname = nickname,
    avatar = avatar,
    streakDays = streakDays,
)
