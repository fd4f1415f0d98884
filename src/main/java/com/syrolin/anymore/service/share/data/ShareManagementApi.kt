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

    // ─── DTOs ─────────────────────────────────────────────────────────────────

    @Serializable
    data class BatchCreateResponse(
        val share_id: Long = 0,
        val share_uuid: String = "",
        val short_url: String = "",
        val share_password: String = "",
        val pickup_phrase: String = "",
        val primary_file_id: Long = 0,
        val attached_files: Int = 0,
        val expires_at: Long = 0,
        val created_at: Long = 0,
    )

    /**
     * Neither field has a default, so decoding fails if either key is missing; keys serialize
     * under these snake_case names.
     */
    @Serializable
    data class BatchRequest(
        val share_ids: List<Long>,
        val operation: String,
    )

    @Serializable
    data class CancelRequest(
        val share_id: Long
    )

    /**
     * Defaults let decoding succeed when a count or operation key is absent.
     */
    @Serializable
    data class BatchResponse(
        val operation: String = "",
        val total: Int = 0,
        val success: Int = 0,
        val failed: Int = 0
    )

    /**
     * Property names are the JSON keys as written, so renaming a field changes the wire format.
     */
    @Serializable
    data class CreateRequest(
        val file_id: Long,
        val expires_days: Int = 7,
        val max_visits: Int = 0,
        val max_downloads: Int = 0,
        val allow_download: Int = 1,
        val allow_preview: Int = 1,
        val require_login: Int = 0,
        val title: String? = null,
        val description: String? = null
    )

    /**
     * Every field has a default, so missing JSON keys decode to zero or empty.
     */
    @Serializable
    data class CreateResponse(
        val share_id: Long = 0L,
        val share_uuid: String = "",
        val short_url: String = "",
        val share_password: String = "",
        val pickup_phrase: String = "",
        val expires_at: Long = 0L,
        val created_at: Long = 0L
    )

    /**
     * share_id has no default, so it must always be given.
     */
    @Serializable
    data class DetailRequest(
        val share_id: Long
    )

    /**
     * Defaults let absent keys decode as empty strings, a default share and a null file.
     */
    @Serializable
    data class DetailResponse(
        val share: ShareDetailDto = ShareDetailDto(),
        val file: ShareFileDto? = null,
        val file_name: String = "",
        val share_url: String = "",
        val share_password: String = "",
        val pickup_phrase: String = "",
    )

    /**
     * No defaults, so decoding needs both keys.
     */
    @Serializable
    data class GetByPathRequest(
        val file_path: String,
        val file_name: String,
    )

    /**
     * Share fields returned when a share is looked up by path.
     */
    @Serializable
    data class GetByPathResponse(
        val share_id: Long = 0L,
        val share_uuid: String = "",
        val title: String = "",
        val file_name: String = "",
        val short_url: String = "",
        val share_url: String = "",
        val share_password: String = "",
        val status: String = "",
        val expires_at: Long = 0L,
    )

    /**
     * Property names are the wire keys as written.
     */
    @Serializable
    data class ListRequest(
        val page: Int = 1,
        val page_size: Int = 20,
        val status: String = "active",
        val keyword: String? = null,
    )

    /**
     * Every field has a default, so a response missing any of them still decodes.
     */
    @Serializable
    data class ListResponse(
        val data: List<ShareItemDto> = emptyList(),
        val page: Int = 1,
        val page_size: Int = 20,
        val total: Int = 0,
    )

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

    @Serializable
    data class StatsRequest(val share_id: Long)

    /**
     * Defaults let responses missing either field still decode.
     */
    @Serializable
    data class StatsResponse(
        val share_info: ShareStatsInfoDto = ShareStatsInfoDto(),
        val access_stats: ShareAccessStatsDto = ShareAccessStatsDto()
    )

    /** 更新分享请求体 */
    @Serializable
    data class UpdateRequest(
        val share_id: Long,
        val title: String? = null,
        val description: String? = null,
        val expires_days: Int? = null,
        val max_visits: Int? = null,
        val max_downloads: Int? = null,
        val allow_download: Int? = null,
        val allow_preview: Int? = null,
        val require_login: Int? = null
    )
}
