/*
 * Takes the same input as AppTransferShareUseCase but routes it to appTransferShareFolder instead
 * of appTransferShare.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class AppTransferShareFolderUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: AppTransferShareInput): AppResult<ShareTransferResult, String> =
        repository.appTransferShareFolder(input)
}
