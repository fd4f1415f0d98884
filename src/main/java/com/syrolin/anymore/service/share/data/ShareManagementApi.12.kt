package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

object ShareManagementApi {
    /**
     * Property names double as the JSON keys, and every field has a default, so an absent key
     * decodes as 0 or "" instead of failing.
     */
    @Serializable
    data class ShareItemDto(
        val id: Long = 0L,
        val share_uuid: String = "",
        val share_type: String = "",
        val title: String = "",
        val file_name: String = "",
        val short_url: String = "",
        val share_password: String = "",
        val pickup_phrase: String = "",
        val status: String = "",
        val expires_at: Long = 0L,
        val visit_count: Int = 0,
        val download_count: Int = 0,
        val max_visits: Int = 0,
        val max_downloads: Int = 0,
        val created_at: Long = 0L
    )

    /**
     * Uses the same key naming and defaults, so a missing created_at reads as 0.
     */
    @Serializable
    data class ShareStatsInfoDto(
        val share_uuid: String = "",
        val title: String = "",
        val file_name: String = "",
        val status: String = "",
        val created_at: Long = 0L
    )
}
