/*
 * Asks the repository for a file target's preview image and returns the repository's result as is,
 * with no caching or mapping.
 */
package com.syrolin.anymore.service.discovery.domain

import com.syrolin.lib.foundation.AppResult

class GetDiscoveryFilePreviewImageUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(target: DiscoveryFileTarget): AppResult<DiscoveryFilePreview, String> =
        repository.getFilePreviewImage(target = target)
}
