/*
 * Suspending wrapper that loads sprite sheets for a sprite index through the use case on
 * VideoSpritePreviewWiring, returning its possibly null result.
 */
package com.syrolin.anymore.feature.preview

import com.syrolin.anymore.capacity.videosprite.preview.VideoSpritePreviewWiring
import com.syrolin.anymore.capacity.videosprite.preview.domain.LoadedVideoSpriteIndex
import com.syrolin.anymore.capacity.videosprite.preview.domain.VideoSpriteIndex

internal suspend fun loadHlsSprite(
    index: VideoSpriteIndex,
): LoadedVideoSpriteIndex? = VideoSpritePreviewWiring.loadVideoSpriteSheetsUseCase(index)
