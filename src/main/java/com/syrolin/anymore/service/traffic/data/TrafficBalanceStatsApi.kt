/*
 * Serializable holders for traffic balance statistics and paged balance logs, decoded with
 * kotlinx.serialization; every property has a default, so a key missing from the JSON takes that
 * default instead of failing.
 */
package com.syrolin.anymore.service.traffic.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

object TrafficBalanceStatsApi {
    /**
     * Income, expense and count all start at zero when absent.
     */
    @Serializable
    data class StatsBucketDto(
        val income: Long = 0,
        val expense: Long = 0,
        val count: Int = 0,
    )

    /**
     * Each category is kept as a raw JsonElement, not decoded further here; a missing key stays
     * null.
     */
    @Serializable
    data class StatsResponse(
        val download: JsonElement? = null,
        val preview: JsonElement? = null,
        val checkin: JsonElement? = null,
        val purchase: JsonElement? = null,
        val reward: JsonElement? = null,
    )

    @Serializable
    data class LogsResponse(
        val data: List<LogItemDto> = emptyList(),
        val page: Int = 1,
        val page_size: Int = 20,
        val total: Int = 0,
    )

    @Serializable
    data class LogItemDto(
        val id: Int = 0,
        val type: String = "",
        val amount: Long = 0,
        val amount_display: String = "",
        val balance_type: String = "",
        val remark: String = "",
        val created_at: Long = 0,
        val created_at_display: String = "",
    )
}
