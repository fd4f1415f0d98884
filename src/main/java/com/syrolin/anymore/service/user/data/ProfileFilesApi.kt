/*
 * Defines kotlinx-serializable shapes for listing a user's profile files. A ListRequest carries
 * paging, filter and sort parameters. ListResponse or RecentResponse returns ProfileFileDto items,
 * each with an optional CoverDto, along with paging totals and BreadcrumbDto entries for the
 * parent path.
 */
package com.syrolin.anymore.service.user.data

import kotlinx.serialization.Serializable

object ProfileFilesApi {
    // ── Request ──
    @Serializable
    data class ListRequest(
        val username: String,
        val parent_path: String = "/",
        val page: Int = 1,
        val page_size: Int = 50,
        val keyword: String = "",
        val file_type: String = "",
        val sort_by: String = "created_at",
        val sort_order: String = "desc",
    )

    // ── File items ──
    @Serializable
    data class ProfileFileDto(
        val file_id: Int = 0,
        val file_name: String = "",
        val file_size: Long = 0L,
        val mime_type: String? = null,
        val is_folder: Boolean = false,
        val created_at: Long = 0L,
        val share_uuid: String? = null,
        val short_url: String? = null,
        val cover: CoverDto? = null,
    )

    // ── Cover ──
    @Serializable
    data class CoverDto(
        val cdn_url: String = "",
        val decrypt_secret: String = "",
        val width: Int = 0,
        val height: Int = 0
    )

    // ── Breadcrumb ──
    @Serializable
    data class BreadcrumbDto(val name: String = "", val path: String = "")

    // ── Response ──
    @Serializable
    data class ListResponse(
        val data: List<ProfileFileDto> = emptyList(),
        val page: Int = 1,
        val page_size: Int = 50,
        val total: Int = 0,
        val parent_path: String = "/",
        val breadcrumbs: List<BreadcrumbDto> = emptyList(),
    )

    // ── Recent files response ──
    @Serializable
    data class RecentResponse(
        val data: List<ProfileFileDto> = emptyList(),
        val since_days: Int = 7,
    )
}
