/*
 * Serializable response for a prepared share download, with file details, an optional download_url
 * and a chunk list.
 */
package com.syrolin.anymore.service.file.download.data

import kotlinx.serialization.Serializable

object ShareWebPrepareApi {

    /**
     * Every field has a default, so kotlinx.serialization can decode a response that leaves these
     * keys out.
     */
    @Serializable
    data class Response(
        val file_name: String = "",
        val file_size: Long = 0,
        val is_chunked: Boolean = false,
        val download_url: String? = null,
        val chunks: List<ShareAppPrepareApi.ChunkDto> = emptyList(),
        val zip_password: String = "",
        val traffic_consumed_display: String = ""
    )
}
