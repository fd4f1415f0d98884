/*
 * Describes the file detail response, decoded by kotlinx.serialization.
 */
package com.syrolin.anymore.service.file.data

import kotlinx.serialization.Serializable

/**
 * 获取文件详情API
 */
object FileDetailApi {

    /**
     * The property names are the JSON keys as written. Fields missing from the payload fall back
     * to these defaults, and mime_type and global_file_id become null.
     */
    @Serializable
    data class Response(
        val id: Int = 0,
        val file_id: Int = 0,
        val file_name: String = "",
        val file_path: String = "",
        val file_size: Long = 0,
        val zone: String = "",
        val is_folder: Boolean = false,
        val mime_type: String? = null,
        val global_file_id: Int? = null,
        val expires_at: Long = 0L,
        val created_at: Long = 0L
    )
}
