package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

object ShareManagementApi {

    /**
     * Every field has a default, so decoding succeeds when a key is missing. A missing key then
     * reads the same as zero, empty or false, except for the nullable fields.
     */
    @Serializable
    data class ShareDetailDto(
        val id: Long = 0L,
        val share_uuid: String = "",
        val file_id: Long? = null,
        val share_type: String = "",
        val has_password: Boolean = false,
        val expires_at: Long = 0L,
        val max_visits: Int = 0,
        val max_downloads: Int = 0,
        val title: String? = null,
        val description: String? = null,
        val allow_download: Boolean = false,
        val allow_preview: Boolean = false,
        val require_login: Boolean = false,
        val visit_count: Int = 0,
        val download_count: Int = 0,
        val status: String = "",
        val audit_status: String = "",
        val created_at: Long = 0L,
        val updated_at: Long = 0L,
    )
}
