/*
 * Callable use case that forwards the folder share input to the repository and returns its
 * AppResult unchanged.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class CreateFolderShareUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: CreateFolderShareInput): AppResult<CreateFolderShareResult, String> =
        repository.createFolderShare(input)
}
