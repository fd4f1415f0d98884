/*
 * Serializable entry of SpriteDto.sheets pairing a url with a count; absent fields default to
 * empty string and zero.
 */
package com.syrolin.anymore.capacity.videosprite.preview.data

import kotlinx.serialization.Serializable

@Serializable
data class SpriteSheetDto(
    val url: String = "",
    val count: Int = 0,
)
