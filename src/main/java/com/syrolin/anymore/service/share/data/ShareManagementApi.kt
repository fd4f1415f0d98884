package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

// Holds the data classes used by the sharing service.
object ShareManagementApi {

    // ── Batch create ──────────────────────────────────────────────────────────

    @Serializable
    data class BatchCreateRequest(
        val file_ids: List<Long>,
        val primary_id: Long? = null,
        val expires_days: Int = 7,
        val max_visits: Int = 0,
        val max_downloads: Int = 0,
        val allow_download: Int = 1,
        val allow_preview: Int = 1,
        val require_login: Int = 0,
        val title: String? = null,
        val description: String? = null
    )

}
