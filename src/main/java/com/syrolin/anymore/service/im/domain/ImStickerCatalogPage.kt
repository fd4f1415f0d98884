/*
 * Holds one catalog response: its version, its packs and an unchanged flag.
 */
package com.syrolin.anymore.service.im.domain

data class ImStickerCatalogPage(
    val version: Long,
    val packs: List<ImStickerPack>,
    val unchanged: Boolean,
)
