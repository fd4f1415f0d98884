/*
 * Declares kotlinx.serialization models for a paged check-in history reply, made of a list of
 * award records plus paging counters.
 */
package com.syrolin.anymore.service.checkin.data

import kotlinx.serialization.Serializable

object CheckinHistoryApi {
    /**
     * Every field has a default, so decoding accepts JSON that omits any key.
     */
    @Serializable
    data class Item(
        val id: Int = 0,
        val checkin_date: String = "",
        val streak_days: Int = 0,
        val is_streak_bonus: Boolean = false,
        val traffic_awarded: Long = 0,
        val traffic_awarded_display: String = "",
        val balance_awarded: Double = 0.0,
        val balance_awarded_display: String = "",
        val plan_code: String = "",
        val created_at_display: String = "",
    )

    /**
     * Page 1 and page_size 10 apply only when those keys are absent.
     */
    @Serializable
    data class Response(
        val data: List<Item> = emptyList(),
        val total: Int = 0,
        val page: Int = 1,
        val page_size: Int = 10,
    )
}
