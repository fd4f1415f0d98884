/*
 * Thin wrapper passing a loaded sprite index to decodeLoadedSprite, whose result may be null.
 */
package com.syrolin.anymore.feature.preview

import com.syrolin.anymore.capacity.videosprite.preview.domain.LoadedVideoSpriteIndex

internal fun decodeHlsSprite(
    loaded: LoadedVideoSpriteIndex,
): DecodedVideoSpritePreview? = decodeLoadedSprite(loaded)
