/*
 * Looks up a file's thumbnail CDN address and decrypt secret by delegating directly to the
 * repository, with no extra checks.
 */
package com.syrolin.anymore.service.file.preview.domain

import com.syrolin.lib.foundation.AppResult

class GetImageAccessUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(globalFileId: Int): AppResult<PreviewImageAccess, String> {
        return repository.getImageAccess(globalFileId)
    }
}
