/*
 * Holds one sticker in a catalog, with an optional animated URL and sort order.
 */
package com.syrolin.anymore.service.im.domain

data class ImStickerCatalogItem(
    val stickerId: String,
    val staticUrl: String,
    val animatedUrl: String? = null,
    val altText: String = "",
    val sortOrder: Int? = null,
)
