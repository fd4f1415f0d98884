/*
 * Serializable models for one page of a file list, where ResponseData wraps FileData entries and
 * each entry may carry a CoverDto.
 */
package com.syrolin.anymore.service.file.data

import kotlinx.serialization.Serializable

object FileListApi {

    /**
     * API 响应数据。
     */
    @Serializable
    data class ResponseData(
        val data: List<FileData> = emptyList(),
        val total: Int = 0,
        val page: Int = 0,
        val page_size: Int = 0
    )

    /**
     * Every property has a default, so kotlinx.serialization treats each key as optional when
     * decoding.
     */
    @Serializable
    data class FileData(
        val id: Int = 0,
        val file_id: Int = 0,
        val file_name: String = "",
        val file_path: String = "",
        val file_size: Long = 0,
        val zone: String = "",
        val is_folder: Boolean = false,
        val highlight: String? = null,
        val cover: CoverDto? = null
    )

    /**
     * Decoded from FileData's cover, which stays null when that key is missing.
     */
    @Serializable
    data class CoverDto(
        val cdn_url: String = "",
        val decrypt_secret: String = "",
        val width: Int = 0,
        val height: Int = 0
    )
}
