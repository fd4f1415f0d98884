/*
 * Pairs a sprite sheet's URL with a count for that sheet.
 */
package com.syrolin.anymore.capacity.videosprite.preview.domain

data class VideoSpriteSheet(
    val url: String,
    val count: Int,
)
