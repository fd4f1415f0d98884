/*
 * Serializable request and response shapes for preparing a shared download: the request sends one
 * share UUID, and the response describes the file as either one URL or indexed chunks.
 */
package com.syrolin.anymore.service.file.download.data

import kotlinx.serialization.Serializable

/**
 * APP 分享下载 Prepare API 数据类
 */
object ShareAppPrepareApi {

    @Serializable
    data class Request(
        val share_uuid: String
    )

    /**
     * Fields left out of the JSON decode to zero or an empty URL.
     */
    @Serializable
    data class ChunkDto(
        val chunk_index: Int = 0,
        val chunk_size: Long = 0L,
        val download_url: String = ""
    )

    /**
     * download_url defaults to null, and chunks defaults to an empty list.
     */
    @Serializable
    data class Response(
        val file_name: String = "",
        val file_size: Long = 0L,
        val is_chunked: Boolean = false,
        val download_url: String? = null,
        val chunks: List<ChunkDto> = emptyList(),
        val zip_password: String = "",
        val traffic_consumed_display: String = ""
    )
}
