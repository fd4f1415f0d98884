/*
 * Passes a preview query unchanged to the repository and returns its AppResult as is, adding no
 * validation, mapping or error handling.
 */
package com.syrolin.anymore.capacity.videosprite.preview.domain

import com.syrolin.lib.foundation.AppResult

/**
 * 通过 globalFileId + shareUuid 获取 HLS Master + sprite。
 */
class GetPreviewHlsMasterWithSpriteUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(query: PreviewHlsMasterQuery): AppResult<HlsMasterWithSprite, String> {
        return repository.getPreviewHlsMaster(query)
    }
}
