/*
 * Pairs a loaded video sprite index with the sheet images decoded for it.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.ui.graphics.ImageBitmap
import com.syrolin.anymore.capacity.videosprite.preview.domain.LoadedVideoSpriteIndex

data class DecodedVideoSpritePreview(
    val loaded: LoadedVideoSpriteIndex,
    val sheetBitmaps: List<ImageBitmap>,
)
