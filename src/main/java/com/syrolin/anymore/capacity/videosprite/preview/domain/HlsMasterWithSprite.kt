package com.syrolin.anymore.capacity.videosprite.preview.domain

/**
 * HLS Master + 预览缩略图索引。
 */
data class HlsMasterWithSprite(
    val streamUrl: String,
    val ticket: String,
    val expiresAt: Long,
    val sprite: VideoSpriteIndex?,
)
