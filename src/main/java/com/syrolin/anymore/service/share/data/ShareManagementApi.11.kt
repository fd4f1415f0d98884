package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

// Serializable DTOs for a shared file and a share record.
object ShareManagementApi {

    // ══════════════════════════════════════════════
    // DTOs (分享接口响应格式)
    // ══════════════════════════════════════════════

    @Serializable
    data class ShareFileDto(
        val id: Long = 0,
        val file_name: String = "",
        val file_size: Long = 0,
        val mime_type: String = "",
        val is_folder: Boolean = false
    )

    /**
     * Every field has a default, so a response missing any key still decodes, reading as 0 or
     * empty. The snake_case property names are the JSON keys themselves, since nothing renames
     * them.
     */
    @Serializable
    data class ShareItemDto(
        val id: Long = 0,
        val share_uuid: String = "",
        val share_type: String = "",
        val title: String = "",
        val file_name: String = "",
        val short_url: String = "",
        val share_password: String = "",
        val pickup_phrase: String = "",
        val status: String = "",
        val expires_at: Long = 0,
        val visit_count: Int = 0,
        val download_count: Int = 0,
        val max_visits: Int = 0,
        val max_downloads: Int = 0,
        val created_at: Long = 0
    )
}
