package com.syrolin.anymore.capacity.videosprite.preview.data

import kotlinx.serialization.Serializable

/**
 * Network DTO for video sprite manifest.
 */
@Serializable
data class SpriteDto(
    val interval_sec: Double = 0.0,
    val thumb_width: Int = 0,
    val thumb_height: Int = 0,
    val columns: Int = 0,
    val duration_sec: Double = 0.0,
    val decrypt_secret: String = "",
    val sheets: List<SpriteSheetDto> = emptyList(),
)
