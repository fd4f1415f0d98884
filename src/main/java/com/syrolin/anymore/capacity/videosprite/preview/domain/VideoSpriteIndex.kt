/*
 * Describes how a video's sprite thumbnails are laid out and timed across the listed sheets.
 */
package com.syrolin.anymore.capacity.videosprite.preview.domain

data class VideoSpriteIndex(
    val intervalSec: Double,
    val thumbWidth: Int,
    val thumbHeight: Int,
    val columns: Int,
    val durationSec: Double,
    val decryptSecret: String,
    val sheets: List<VideoSpriteSheet>,
)
