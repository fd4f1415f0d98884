/*
 * Serializable models for a paged file list: ResponseData holds one page of FileData entries plus
 * paging counts, and each FileData may carry a CoverDto. Every property has a default, so keys
 * missing from the input decode to zero, empty or null values instead of failing.
 */
package com.syrolin.anymore.feature.file.store.data

import kotlinx.serialization.Serializable

/**
 * 文件列表API数据模型
 */
object FileListApi {
    @Serializable
    data class FileData(
        val id: Int = 0,
        val file_id: Int = 0,
        val file_name: String = "",
        val file_path: String = "",
        val file_size: Long = 0L,
        val zone: String = "",
        val is_folder: Boolean = false,
        val is_deleted: Boolean = false,
        val mime_type: String = "",
        val audit_status: String = "",
        val process_status: String = "",
        val expires_at: Long = 0L,
        val created_at: Long = 0L,
        val updated_at: Long = 0L,
        val highlight: String? = null,
        val cover: CoverDto? = null,
    )

    @Serializable
    data class CoverDto(
        val cdn_url: String = "",
        val decrypt_secret: String = "",
        val width: Int = 0,
        val height: Int = 0,
    )

    /**
     * A missing data key decodes to an empty list, not null.
     */
    @Serializable
    data class ResponseData(
        val data: List<FileData> = emptyList(),
        val total: Int = 0,
        val page: Int = 0,
        val page_size: Int = 0,
    )

}
