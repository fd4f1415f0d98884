/*
 * Singleton holding the discovery feature's use cases, all built over one shared RepositoryImpl
 * that wraps BusinessApiProvider's apiClient. Callers take ready use cases from here instead of
 * building repositories themselves.
 */
package com.syrolin.anymore.service.discovery

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.discovery.data.RepositoryImpl
import com.syrolin.anymore.service.discovery.domain.GetDiscoveryCollectionDetailUseCase
import com.syrolin.anymore.service.discovery.domain.GetDiscoveryFileHlsMasterUseCase
import com.syrolin.anymore.service.discovery.domain.GetDiscoveryFilePreviewImageUseCase
import com.syrolin.anymore.service.discovery.domain.GetDiscoveryFileViewUseCase
import com.syrolin.anymore.service.discovery.domain.ListDiscoveryCollectionsUseCase
import com.syrolin.anymore.service.discovery.domain.ListDiscoveryUseCase
import com.syrolin.anymore.service.discovery.domain.LoadDiscoveryDecryptedPreviewImageUseCase
import com.syrolin.anymore.service.discovery.domain.ReportDiscoveryFileUseCase
import com.syrolin.anymore.service.discovery.domain.TransferDiscoveryFileUseCase

object DiscoveryWiring {
    /**
     * Must stay above the use-case properties: their initializers read it during object
     * initialization, which forces the lazy value at once, so apiClient is read when
     * DiscoveryWiring is first touched.
     */
    private val repository: RepositoryImpl by lazy { RepositoryImpl(BusinessApiProvider.apiClient) }

    /**
     * Each of these nine use cases is created eagerly and gets the same repository instance.
     */
    val listCollectionsUseCase = ListDiscoveryCollectionsUseCase(repository)
    val getCollectionDetailUseCase = GetDiscoveryCollectionDetailUseCase(repository)
    val listDiscoveryUseCase = ListDiscoveryUseCase(repository)
    val getFileViewUseCase = GetDiscoveryFileViewUseCase(repository)
    val getFilePreviewImageUseCase = GetDiscoveryFilePreviewImageUseCase(repository)
    val loadDecryptedPreviewImageUseCase = LoadDiscoveryDecryptedPreviewImageUseCase(repository)
    val getFileHlsMasterUseCase = GetDiscoveryFileHlsMasterUseCase(repository)
    val transferFileUseCase = TransferDiscoveryFileUseCase(repository)
    val reportFileUseCase = ReportDiscoveryFileUseCase(repository)
}
