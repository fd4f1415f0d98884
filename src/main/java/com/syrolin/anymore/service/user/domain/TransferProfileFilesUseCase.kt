/*
 * Use case that hands a transfer request to Repository.transferProfileFiles and returns its
 * ProfileTransferResult, counts included, unchanged.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class TransferProfileFilesUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: ProfileTransferInput): AppResult<ProfileTransferResult, String> {
        return repository.transferProfileFiles(input)
    }
}
