/*
 * Declares the suspend data operations the use cases rely on, two HLS master lookups and a sprite
 * sheet download, each reporting errors as String failures.
 */
package com.syrolin.anymore.capacity.videosprite.preview.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun getPreviewHlsMaster(query: PreviewHlsMasterQuery): AppResult<HlsMasterWithSprite, String>

    suspend fun getDiscoveryHlsMaster(query: DiscoveryHlsMasterQuery): AppResult<HlsMasterWithSprite, String>

    suspend fun downloadSpriteSheet(cdnUrl: String): AppResult<ByteArray, String>
}
