/*
 * Serializable request and response models for preparing a file download; the request sends only a
 * file id.
 */
package com.syrolin.anymore.service.file.download.data

import kotlinx.serialization.Serializable

/**
 * 我的文件下载准备接口
 */
object OwnFilePrepareApi {
    /**
     * Property names are snake_case because kotlinx serialization uses them as JSON keys by
     * default.
     */
    @Serializable
    data class Request(val file_id: Int)

    /**
     * Every field has a default, so a response missing any key still decodes.
     */
    @Serializable
    data class Response(
        val file_id: Int = 0,
        val file_name: String = "",
        val file_size: Long = 0,
        val zip_password: String = "",
        val download_url: List<String> = emptyList(),
        val traffic_consumed: Long = 0,
        val traffic_consumed_display: String = "",
    )
}
