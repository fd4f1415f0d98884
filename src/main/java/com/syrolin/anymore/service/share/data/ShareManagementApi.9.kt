package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

object ShareManagementApi {

    /**
     * Counts absent from the response decode as zero.
     */
    @Serializable
    data class ShareAccessStatsDto(
        val total_visits: Int = 0,
        val unique_visitors: Int = 0,
        val downloads: Int = 0
    )

    /**
     * Property names are the JSON keys as they arrive; every field has a default, so a response
     * missing a key decodes to that default instead of failing.
     */
    @Serializable
    data class ShareDetailDto(
        val id: Long = 0,
        val share_uuid: String = "",
        val file_id: Long? = null,
        val share_type: String = "",
        val has_password: Boolean = false,
        val expires_at: Long = 0,
        val max_visits: Int = 0,
        val max_downloads: Int = 0,
        val title: String? = null,
        val description: String? = null,
        val allow_download: Boolean = true,
        val allow_preview: Boolean = true,
        val require_login: Boolean = false,
        val visit_count: Int = 0,
        val download_count: Int = 0,
        val status: String = "",
        val audit_status: String = "",
        val created_at: Long = 0,
        val updated_at: Long = 0
    )
}
