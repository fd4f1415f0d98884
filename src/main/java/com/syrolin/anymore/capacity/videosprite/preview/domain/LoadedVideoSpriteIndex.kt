/*
 * Carries a sprite index's layout fields together with sheets already converted to WebP bytes, as
 * built by LoadVideoSpriteSheetsUseCase.
 */
package com.syrolin.anymore.capacity.videosprite.preview.domain

data class LoadedVideoSpriteIndex(
    val intervalSec: Double,
    val thumbWidth: Int,
    val thumbHeight: Int,
    val columns: Int,
    val sheets: List<LoadedVideoSpriteSheet>,
)
