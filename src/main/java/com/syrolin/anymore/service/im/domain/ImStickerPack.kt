/*
 * Holds a named sticker pack with an optional cover and sort order, plus its stickers.
 */
package com.syrolin.anymore.service.im.domain

data class ImStickerPack(
    val packId: String,
    val name: String,
    val coverUrl: String? = null,
    val sortOrder: Int? = null,
    val stickers: List<ImStickerCatalogItem> = emptyList(),
)
