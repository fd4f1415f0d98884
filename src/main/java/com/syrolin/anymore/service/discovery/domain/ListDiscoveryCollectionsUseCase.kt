/*
 * Lists collections one page at a time by delegating to the repository.
 */
package com.syrolin.anymore.service.discovery.domain

import com.syrolin.lib.foundation.AppResult

class ListDiscoveryCollectionsUseCase(
    private val repository: Repository,
) {
    /**
     * Called with no arguments, it requests page 1 with 20 entries.
     */
    suspend operator fun invoke(
        page: Int = 1,
        pageSize: Int = 20,
    ): AppResult<DiscoveryCollectionPage, String> = repository.listCollections(page = page, pageSize = pageSize)
}
