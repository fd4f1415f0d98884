/*
 * Builds the sprite-preview use cases as shared singletons, all backed by one repository over the
 * business API client.
 */
package com.syrolin.anymore.capacity.videosprite.preview

import com.syrolin.anymore.capacity.videosprite.preview.data.RepositoryImpl
import com.syrolin.anymore.capacity.videosprite.preview.domain.GetDiscoveryHlsMasterWithSpriteUseCase
import com.syrolin.anymore.capacity.videosprite.preview.domain.GetPreviewHlsMasterWithSpriteUseCase
import com.syrolin.anymore.capacity.videosprite.preview.domain.LoadVideoSpriteSheetsUseCase
import com.syrolin.anymore.service.api.provider.BusinessApiProvider

/**
 * 精灵预览用组合。
 */
object VideoSpritePreviewWiring {
    /**
     * The three use cases below read this property while the object initializes. So the repository
     * and BusinessApiProvider.apiClient are resolved the first time VideoSpritePreviewWiring is
     * accessed.
     */
    private val repository: RepositoryImpl by lazy {
        RepositoryImpl(BusinessApiProvider.apiClient)
    }

    val getPreviewHlsMasterUseCase = GetPreviewHlsMasterWithSpriteUseCase(repository)
    val getDiscoveryHlsMasterUseCase = GetDiscoveryHlsMasterWithSpriteUseCase(repository)
    val loadVideoSpriteSheetsUseCase = LoadVideoSpriteSheetsUseCase(repository)
}
