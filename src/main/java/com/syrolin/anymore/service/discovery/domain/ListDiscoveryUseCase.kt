/*
 * Runs a discovery list query against the repository; called without a query, it uses
 * DiscoveryListQuery's default values.
 */
package com.syrolin.anymore.service.discovery.domain

import com.syrolin.lib.foundation.AppResult

class ListDiscoveryUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(query: DiscoveryListQuery = DiscoveryListQuery()): AppResult<DiscoveryListPage, String> =
        repository.listDiscovery(query = query)
}
