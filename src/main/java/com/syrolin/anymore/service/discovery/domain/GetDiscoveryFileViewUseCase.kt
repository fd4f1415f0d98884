/*
 * Passes a file target to the repository's view lookup and returns its AppResult unchanged, adding
 * no logic of its own.
 */
package com.syrolin.anymore.service.discovery.domain

import com.syrolin.lib.foundation.AppResult

class GetDiscoveryFileViewUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(target: DiscoveryFileTarget): AppResult<DiscoveryFileView, String> =
        repository.getFileView(target = target)
}
