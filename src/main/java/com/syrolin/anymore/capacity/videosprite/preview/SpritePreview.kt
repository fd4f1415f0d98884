/*
 * Maps a playback time to one thumbnail cell, treating all sprite sheets as one continuous run of
 * frames spaced intervalSec apart.
 */
package com.syrolin.anymore.capacity.videosprite.preview

import com.syrolin.anymore.capacity.videosprite.preview.domain.LoadedVideoSpriteIndex
import com.syrolin.anymore.capacity.videosprite.preview.domain.SpriteFrameRect
import kotlin.math.floor
import kotlin.math.max

fun spriteFrameAt(sprite: LoadedVideoSpriteIndex?, timeSec: Double): SpriteFrameRect? {
    sprite ?: return null
    // Written as !(intervalSec > 0.0) so that a NaN interval is rejected along with zero and
    // negative ones.
    if (sprite.sheets.isEmpty() || !(sprite.intervalSec > 0.0) || sprite.thumbWidth <= 0 || sprite.thumbHeight <= 0 || sprite.columns <= 0) {
        return null
    }
    val total = sprite.sheets.sumOf { it.count }
    if (total <= 0) return null
    // Negative times clamp to frame 0 and times past the end to the last frame. For example,
    // interval 2.0 and time 7.5 give index 3.
    var globalIndex = floor(max(0.0, timeSec) / sprite.intervalSec).toInt()
    if (globalIndex >= total) globalIndex = total - 1
    var remaining = globalIndex
    // Subtracts each sheet's count until the index fits. With counts 10 and 10 and 5 columns,
    // index 13 lands on sheet 1, cell 3, column 3, row 0.
    for ((sheetIndex, sheet) in sprite.sheets.withIndex()) {
        if (sheet.count <= 0) continue
        if (remaining < sheet.count) {
            val cellIndex = remaining
            val col = cellIndex % sprite.columns
            val row = cellIndex / sprite.columns
            return SpriteFrameRect(
                sheetIndex = sheetIndex,
                x = col * sprite.thumbWidth,
                y = row * sprite.thumbHeight,
                width = sprite.thumbWidth,
                height = sprite.thumbHeight,
            )
        }
        remaining -= sheet.count
    }
    return null
}
