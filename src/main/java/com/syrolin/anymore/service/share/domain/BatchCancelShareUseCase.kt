/*
 * Cancels several shares at once through the repository's batchShare call, with the operation
 * fixed to Cancel.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class BatchCancelShareUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(shareIds: List<Long>): AppResult<BatchShareResult, String> =
        repository.batchShare(shareIds, BatchShareOperation.Cancel)
}
