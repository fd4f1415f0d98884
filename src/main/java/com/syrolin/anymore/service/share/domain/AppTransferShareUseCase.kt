/*
 * Forwards a transfer input to the repository's appTransferShare call and returns its result as
 * is.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class AppTransferShareUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: AppTransferShareInput): AppResult<ShareTransferResult, String> =
        repository.appTransferShare(input)
}
