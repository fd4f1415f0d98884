/*
 * Holds the HLS master playlist response; absent JSON fields fall back to empty strings and a zero
 * expiry.
 */
package com.syrolin.anymore.service.file.preview.data

import kotlinx.serialization.Serializable

object PreviewHlsMasterApi {
    @Serializable
    data class Response(
        val m3u8_domain: String = "",
        val ticket: String = "",
        val stream_url: String = "",
        val expires_at: Long = 0L,
    )
}
