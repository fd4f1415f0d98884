/*
 * Serializable shapes for the check-in leaderboard payload: a Response holding a list of Entry
 * rows.
 */
package com.syrolin.anymore.service.checkin.data

import kotlinx.serialization.Serializable

object CheckinLeaderboardApi {
    /**
     * Each field has a default, so keys missing from the payload decode to 0, "" or an empty list.
     */
    @Serializable
    data class Entry(
        val user_id: Int = 0,
        val nickname: String = "",
        val avatar: String = "",
        val streak_days: Int = 0
    )

    @Serializable
    data class Response(
        val list: List<Entry> = emptyList()
    )
}
