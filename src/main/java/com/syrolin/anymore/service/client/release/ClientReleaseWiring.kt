/*
 * Supplies one process-wide client-release check use case, wired to a repository built over the
 * shared business API client.
 */
package com.syrolin.anymore.service.client.release

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.client.release.data.RepositoryImpl
import com.syrolin.anymore.service.client.release.domain.CheckClientReleaseUseCase

object ClientReleaseWiring {
    private val repository: RepositoryImpl by lazy {
        RepositoryImpl(apiClient = BusinessApiProvider.apiClient)
    }

    /**
     * Built when the object initializes, which forces the lazy repository to be created at that
     * moment.
     */
    val checkClientReleaseUseCase: CheckClientReleaseUseCase =
        CheckClientReleaseUseCase(repository = repository)
}
