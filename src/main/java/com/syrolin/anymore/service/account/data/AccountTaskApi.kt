/*
 * Models the JSON of an account task API with kotlinx.serialization: a list response holding task
 * entries plus totals, and a claim request and response pair. Property names serve directly as
 * JSON keys, and defaults let missing keys decode to empty strings, zero or an empty list.
 */
package com.syrolin.anymore.service.account.data

import kotlinx.serialization.Serializable

object AccountTaskApi {
    @Serializable
    data class TaskDto(
        val task: String = "",
        val title: String = "",
        val description: String = "",
        val action: String = "",
        val status: String = "",
        val lock_reason: String = "",
        val reward_bytes: Long = 0,
        val reward_display: String = "",
        val claimed_at: Long = 0,
        val voucher_id: Long = 0,
    )

    @Serializable
    data class ListResponse(
        val enabled: Boolean = false,
        val voucher_valid_days: Int = 0,
        val claimable_count: Int = 0,
        val claimable_bytes: Long = 0,
        val claimable_bytes_display: String = "",
        val total_bytes: Long = 0,
        val total_bytes_display: String = "",
        val tasks: List<TaskDto> = emptyList(),
    )

    /**
     * Having no default, task must always be given, and decoding JSON without a "task" key throws.
     */
    @Serializable
    data class ClaimRequest(val task: String)

    @Serializable
    data class ClaimResponse(
        val task: String = "",
        val status: String = "",
        val voucher_id: Long = 0,
        val bytes: Long = 0,
        val bytes_display: String = "",
        val expires_at: Long = 0,
        val expires_at_display: String = "",
    )
}
