package com.syrolin.anymore.feature.discovery.ui

import com.syrolin.anymore.capacity.videosprite.preview.domain.LoadedVideoSpriteIndex
import com.syrolin.anymore.feature.preview.DecodedVideoSpritePreview
import com.syrolin.anymore.feature.preview.decodeLoadedSprite

 /**
  * Wrapper around the preview module's decodeLoadedSprite, applied to a loaded sprite index.
  */
 internal fun decodeSpriteForPreview(loaded: LoadedVideoSpriteIndex): DecodedVideoSpritePreview? =

    decodeLoadedSprite(loaded)
