/*
 * Passes a discovery query unchanged to the repository and returns its AppResult as is, adding no
 * validation, mapping or error handling of its own.
 */
package com.syrolin.anymore.capacity.videosprite.preview.domain

import com.syrolin.lib.foundation.AppResult

/**
 * 通过 authcodeEncodedId/collectionId/fileId 获取 HLS Master + sprite。
 */
class GetDiscoveryHlsMasterWithSpriteUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(query: DiscoveryHlsMasterQuery): AppResult<HlsMasterWithSprite, String> {
        return repository.getDiscoveryHlsMaster(query)
    }
}
