/*
 * Defines the serializable response for a preview HLS master request, with an optional nested
 * sprite.
 */
package com.syrolin.anymore.capacity.videosprite.preview.data

import kotlinx.serialization.Serializable

/**
 * 预览 HLS 主播放列表接口的响应数据。
 */
object PreviewHlsMasterApi {
    /**
     * Every property has a default, so missing JSON keys decode to empty, zero or null values.
     */
    @Serializable
    data class Response(
        val m3u8_domain: String = "",
        val ticket: String = "",
        val stream_url: String = "",
        val expires_at: Long = 0L,
        val sprite: SpriteDto? = null,
    )
}
