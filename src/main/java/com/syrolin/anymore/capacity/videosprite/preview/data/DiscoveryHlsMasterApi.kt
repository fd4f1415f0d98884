/*
 * Defines the serializable response shape of the Discovery HLS master interface, kept apart from
 * the preview one.
 */
package com.syrolin.anymore.capacity.videosprite.preview.data

import kotlinx.serialization.Serializable

/**
 * Discovery HLS master 接口响应 DTO，与 [PreviewHlsMasterApi] 分开定义。
 */
object DiscoveryHlsMasterApi {

    /**
     * Every field has a default, so decoding does not fail on absent keys; blanks later become an
     * empty stream URL.
     */
    @Serializable
    data class Response(
        val m3u8_domain: String = "",
        val ticket: String = "",
        val stream_url: String = "",
        val expires_at: Long = 0,
        val sprite: SpriteDto? = null,
    )
}
