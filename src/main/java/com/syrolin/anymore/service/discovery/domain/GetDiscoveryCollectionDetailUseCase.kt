/*
 * Fetches a collection's detail by id by delegating straight to the repository and returns the
 * repository's AppResult unchanged.
 */
package com.syrolin.anymore.service.discovery.domain

import com.syrolin.lib.foundation.AppResult

class GetDiscoveryCollectionDetailUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(id: Long): AppResult<DiscoveryCollectionDetail, String> =
        repository.getCollectionDetail(id = id)
}
