/*
 * Loads the sprite sheets for a video sprite index through the shared preview use case.
 */
package com.syrolin.anymore.feature.discovery.ui

import com.syrolin.anymore.capacity.videosprite.preview.VideoSpritePreviewWiring
import com.syrolin.anymore.capacity.videosprite.preview.domain.LoadedVideoSpriteIndex
import com.syrolin.anymore.capacity.videosprite.preview.domain.VideoSpriteIndex

/**
 * Suspends while the sheets load and returns null when the use case yields none.
 */
internal suspend fun loadSpriteIndex(index: VideoSpriteIndex): LoadedVideoSpriteIndex? =

    VideoSpritePreviewWiring.loadVideoSpriteSheetsUseCase(index)
