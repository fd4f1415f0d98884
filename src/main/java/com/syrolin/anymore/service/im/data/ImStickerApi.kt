/*
 * Serializable shapes for syncing a sticker catalog: a request carrying a since_version, and a
 * response with a version, packs that each hold their stickers, and an optional unchanged flag.
 * Every field has a default, so keys absent from the payload decode to zero, empty or null.
 */
package com.syrolin.anymore.service.im.data

import kotlinx.serialization.Serializable

/**
 * 贴纸目录相关 API 数据定义。
 */
object ImStickerApi {
    @Serializable
    data class CatalogRequest(
        val since_version: Long = 0L
    )

    @Serializable
    data class CatalogResponse(
        val version: Long = 0L,
        val packs: List<StickerPackDto> = emptyList(),
        val unchanged: Boolean? = null
    )

    @Serializable
    data class StickerPackDto(
        val pack_id: String = "",
        val name: String = "",
        val cover_url: String? = null,
        val sort_order: Int? = null,
        val stickers: List<StickerItemDto> = emptyList()
    )

    @Serializable
    data class StickerItemDto(
        val sticker_id: String = "",
        val static_url: String = "",
        val animated_url: String? = null,
        val alt_text: String = "",
        val sort_order: Int? = null
    )
}
