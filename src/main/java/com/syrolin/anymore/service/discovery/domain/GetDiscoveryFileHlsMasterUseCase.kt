/*
 * Single-call wrapper that asks the repository for the HLS master preview of a file target and
 * passes its result through.
 */
package com.syrolin.anymore.service.discovery.domain

import com.syrolin.lib.foundation.AppResult

class GetDiscoveryFileHlsMasterUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(target: DiscoveryFileTarget): AppResult<DiscoveryFilePreview, String> =
        repository.getFileHlsMaster(target = target)
}
