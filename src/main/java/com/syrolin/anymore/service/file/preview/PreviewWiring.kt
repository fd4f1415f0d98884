/*
 * Holds the shared instances of the preview feature. One repository, built over
 * BusinessApiProvider's apiClient, backs all three use cases. A separate CoverImageLoader, built
 * over the same client, serves loadCoverImage.
 */
package com.syrolin.anymore.service.file.preview

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.file.preview.data.RepositoryImpl
import com.syrolin.anymore.service.file.preview.domain.FileCover
import com.syrolin.anymore.service.file.preview.domain.GetHlsMasterUseCase
import com.syrolin.anymore.service.file.preview.domain.GetImageAccessUseCase
import com.syrolin.anymore.service.file.preview.domain.LoadDecryptedPreviewImageUseCase

object PreviewWiring {

    private val repository: RepositoryImpl by lazy {
        RepositoryImpl(BusinessApiProvider.apiClient)
    }

    private val coverImageLoader: CoverImageLoader by lazy {
        CoverImageLoader(BusinessApiProvider.apiClient)
    }

    /**
     * These use cases are built eagerly when PreviewWiring is first accessed, which forces the
     * lazy repository at that moment. Only coverImageLoader stays deferred until loadCoverImage is
     * first called.
     */
    val getImageAccessUseCase = GetImageAccessUseCase(repository)

    val loadDecryptedPreviewImageUseCase = LoadDecryptedPreviewImageUseCase(repository)

    val getHlsMasterUseCase = GetHlsMasterUseCase(repository)

    suspend fun loadCoverImage(cover: FileCover): ByteArray? = coverImageLoader.load(cover)
}
