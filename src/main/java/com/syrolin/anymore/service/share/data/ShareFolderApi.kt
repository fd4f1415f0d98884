/*
 * Request and response shapes for creating a folder share, listing a shared folder and
 * transferring its files, serialized with kotlinx.serialization. The snake_case property names
 * match the JSON keys without renaming.
 */
package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

object ShareFolderApi {

    /**
     * Only folder_id must be supplied. The flags are integers rather than booleans, and their
     * defaults use 0 and 1.
     */
    @Serializable
    data class CreateRequest(
        val folder_id: Long,
        val expires_days: Int = 7,
        val max_visits: Int = 0,
        val max_downloads: Int = 0,
        val allow_download: Int = 1,
        val allow_preview: Int = 0,
        val require_login: Int = 0,
        val title: String? = null,
        val description: String? = null,
    )

    /**
     * Every field has a default, so a sparse reply decodes into zeros and empty strings instead of
     * failing.
     */
    @Serializable
    data class CreateResponse(
        val share_id: Long = 0L,
        val share_uuid: String = "",
        val short_url: String = "",
        val share_password: String = "",
        val pickup_phrase: String = "",
        val expires_at: Long = 0L,
        val created_at: Long = 0L,
        val file_count: Int = 0,
    )

    @Serializable
    data class FolderItemDto(
        val file_id: Long = 0L,
        val file_name: String = "",
        val is_folder: Boolean = false,
        val file_size: Long = 0L,
        val mime_type: String? = null,
        val updated_at: Long? = null,
        val relative_path: String? = null,
        val cover: CoverDto? = null,
    )

    @Serializable
    data class CoverDto(
        val cdn_url: String = "",
        val decrypt_secret: String = "",
        val width: Int = 0,
        val height: Int = 0,
    )

    @Serializable
    data class FolderBreadcrumbDto(
        val file_id: Long = 0L,
        val file_name: String = "",
    )

    @Serializable
    data class FolderSummaryDto(
        val file_count: Int = 0,
        val total_size: Long = 0L,
        val updated_at: Long = 0L,
    )

    /**
     * If paging fields are absent, decoding falls back to page 1 and a page size of 50. The
     * summary stays null.
     */
    @Serializable
    data class ListResponse(
        val items: List<FolderItemDto> = emptyList(),
        val breadcrumb: List<FolderBreadcrumbDto> = emptyList(),
        val summary: FolderSummaryDto? = null,
        val dir_id: Long = 0L,
        val total: Int = 0,
        val page: Int = 1,
        val page_size: Int = 50,
    )

    /**
     * share_uuid and file_ids have no defaults, so every request must name them. target_path falls
     * back to the root "/".
     */
    @Serializable
    data class TransferRequest(
        val share_uuid: String,
        val file_ids: List<Long>,
        val target_path: String = "/",
    )

    @Serializable
    data class TransferResponse(
        val success: Int = 0,
        val failed: Int = 0,
        val file_ids: List<Long> = emptyList(),
    )
}
